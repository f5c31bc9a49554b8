package com.meldatra.tmyl.video;

import com.meldatra.tmyl.comm.DynamicLoadManager;

/**
 * The camera capture of a video call: started once per call, frames go through the beauty module.
 */
public class VideoCaptureManager {

    private static final VideoCaptureManager INSTANCE = new VideoCaptureManager();

    private boolean capturing;

    public static VideoCaptureManager getInstance() {
        return INSTANCE;
    }

    public boolean isCapturing() {
        return capturing;
    }

    public void startCapture() {
        DynamicLoadManager.getInstance().getBeautyModule().startRCRTCBeauty(null);
        // Set only after the beauty start returns, so an exception leaves it false.
        capturing = true;
    }
}
