// Stand-in for the Agora RTC SDK (its native engine can't load here): where a custom video source puts its frames.
package io.agora.rtc.mediaio;

public interface IVideoFrameConsumer {
    void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestampMs);
}
