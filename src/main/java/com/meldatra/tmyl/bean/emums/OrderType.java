/*
 * Payment order channels with Chinese display names.
 */
package com.meldatra.tmyl.bean.emums;

public enum OrderType {
    ALIPAY("支付宝"),
    WEIXIN_APP("微信支付-APP"),
    ;

    public String getValue() {
        return value;
    }

    String value;

    OrderType(String value) {
        this.value = value;
    }


}
