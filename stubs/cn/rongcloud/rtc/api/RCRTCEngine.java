// Stand-in for RongCloud RTC (media service, not available here): the engine and its camera stream.
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;

public class RCRTCEngine {
    private static final RCRTCEngine INSTANCE = new RCRTCEngine();
    private final RCRTCCameraOutputStream cameraStream = new RCRTCCameraOutputStream();

    public static RCRTCEngine getInstance() {
        return INSTANCE;
    }

    public RCRTCCameraOutputStream getDefaultVideoStream() {
        return cameraStream;
    }
}
