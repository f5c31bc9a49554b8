/*
 * Holds a mode-state flag, a notice flag and the notice text, all without setters.
 */
package com.meldatra.tmyl.bean.response;

public class NonageModeStateResponse {
    private boolean modeState;
    private boolean isNotice;
    private String noticeMsg;

    public boolean isModeState() {
        return modeState;
    }

    public boolean isNotice() {
        return isNotice;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }
}
