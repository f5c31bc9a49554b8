/*
 * Holds two values for the phone-binding guide popup, the seconds left and whether a guide exists,
 * each with a getter and setter.
 */
package com.meldatra.tmyl.bean.response;

/**
 * 手机绑定引导相关响应
 */
public class MobileBindingGuideResponse {

    private long remainingSeconds;          // 离浮窗结束时间的秒数，在已有倒计时并且有指引浮窗的时候出现
    private boolean hasGuide = false;       // 是否有指引的浮窗，在没有倒计时并且有指引浮窗的时候出现

    public long getRemainingSeconds() {
        return remainingSeconds;
    }

    public void setRemainingSeconds(long remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    /**
     * This boolean accessor uses the get prefix, not is.
     */
    public boolean getHasGuide() {
        return hasGuide;
    }

    public void setHasGuide(boolean hasGuide) {
        this.hasGuide = hasGuide;
    }
}
