// Stand-in for RongCloud RTC (media service, not available here): one NV21 camera frame.
package cn.rongcloud.rtc.base;

public class RCRTCVideoFrame {
    private byte[] data;
    private final int width;
    private final int height;
    private final int rotation;
    private final long timestamp;

    public RCRTCVideoFrame(byte[] data, int width, int height, int rotation, long timestampNs) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestamp = timestampNs;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }

    /** In nanoseconds. */
    public long getTimestamp() {
        return timestamp;
    }
}
