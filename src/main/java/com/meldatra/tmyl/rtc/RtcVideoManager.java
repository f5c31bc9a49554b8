package com.meldatra.tmyl.rtc;

import android.view.View;

import com.meldatra.tmyl.comm.DynamicLoadManager;

import cn.rongcloud.rtc.api.RCRTCEngine;

/**
 * Binds the local camera preview of a room to the RTC video source: camera frames go through the
 * beauty module into the source, until capture stops.
 */
public class RtcVideoManager {

    private static final RtcVideoManager INSTANCE = new RtcVideoManager();

    public static RtcVideoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the beauty module, which pushes frames into source.
     */
    public void bindLocalView(RtcVideoSource source, View localView, boolean mirror) {
        DynamicLoadManager.getInstance().getBeautyModule().startRCRTCBeauty(source);
    }

    public void stopCapture() {
        // Clearing the default stream's frame listener is what stops the frames; release() does
        // only this.
        RCRTCEngine.getInstance().getDefaultVideoStream().setVideoFrameListener(null);
    }

    public void release() {
        stopCapture();
    }
}
