// Stand-in for RongCloud RTC (media service, not available here): the local camera stream. There is no camera
// here, so no frame ever reaches the frame listener; a switch reports the camera chosen.
package cn.rongcloud.rtc.api.stream;

import android.os.Handler;
import android.os.Looper;

import cn.rongcloud.rtc.api.callback.IRCRTCVideoOutputFrameListener;
import cn.rongcloud.rtc.core.CameraVideoCapturer;

public class RCRTCCameraOutputStream {
    private IRCRTCVideoOutputFrameListener frameListener;
    private int cameraId = 1;

    public void setVideoFrameListener(IRCRTCVideoOutputFrameListener listener) {
        frameListener = listener;
    }

    /** Switches between the back (0) and front (1) camera. */
    public void switchCamera(int cameraId, boolean mirror, CameraVideoCapturer.CameraSwitchHandler handler) {
        this.cameraId = cameraId;
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(() -> handler.onCameraSwitchDone(cameraId != 0));
        }
    }
}
