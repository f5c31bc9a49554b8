/*
 * Result of a message check: whether sending is allowed, plus a tip string, each with a getter and
 * setter.
 */
package com.meldatra.tmyl.bean.response;

public class MsgCheckResponse {
    private boolean allowSend;
    private String tip;

    public boolean isAllowSend() {
        return allowSend;
    }

    public void setAllowSend(boolean allowSend) {
        this.allowSend = allowSend;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
