/*
 * Holds three display switches for a call and is the switchConfig nested in CallInfoResponse. Each
 * switch is a primitive boolean that reads false until set, and all are read-only here.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class CallSwitchConfig implements Serializable {
    private boolean hideGift;
    private boolean hideBigPicture;

    public boolean isHideGift() {
        return hideGift;
    }

    public boolean isHideBigPicture() {
        return hideBigPicture;
    }

    private boolean enableHideCameraBtn;

    public boolean isEnableHideCameraBtn() {
        return enableHideCameraBtn;
    }
}
