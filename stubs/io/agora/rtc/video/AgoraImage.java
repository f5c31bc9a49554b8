// Stand-in for the Agora RTC SDK (its native engine can't load here): an image placed on the transcoded canvas.
package io.agora.rtc.video;

public class AgoraImage {
    public String url;
    public int x;
    public int y;
    public int width;
    public int height;
}
