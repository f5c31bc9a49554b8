/*
 * Describes a call before it begins: the target user, the price and its description, a face-check
 * second count, popup and tip text, and a nested CallSwitchConfig. Every method is a getter, so
 * all values are set outside this class, and the primitive fields read 0 when unset.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

/**
 * 呼叫消息体
 */
public class CallInfoResponse implements Serializable {

    private CallUser target;

    private int price;

    private int checkFaceSecond;

    private String popupTip;

    private CallSwitchConfig switchConfig;

    public CallUser getTarget() {
        return target;
    }

    public int getPrice() {
        return price;
    }

    public int getCheckFaceSecond() {
        return checkFaceSecond;
    }

    public String getPopupTip() {
        return popupTip;
    }

    public CallSwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    private String priceDesc;
    private String tips;

    public String getPriceDesc() {
        return priceDesc;
    }

    public String getTips() {
        return tips;
    }
}
