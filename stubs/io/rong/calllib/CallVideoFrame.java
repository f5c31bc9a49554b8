// Stand-in for RongCloud CallLib (call service, not available here): one camera frame handed to a frame listener.
package io.rong.calllib;

public class CallVideoFrame {
    private final byte[] data;
    private final int width;
    private final int height;
    private int oesTextureId;

    public CallVideoFrame(byte[] data, int width, int height, int oesTextureId) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.oesTextureId = oesTextureId;
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getOesTextureId() {
        return oesTextureId;
    }

    public void setOesTextureId(int oesTextureId) {
        this.oesTextureId = oesTextureId;
    }
}
