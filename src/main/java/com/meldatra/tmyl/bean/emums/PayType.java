package com.meldatra.tmyl.bean.emums;

/**
 * Who pays the bill: split evenly, me or you.
 */
public enum PayType {
    AA("AA制"),
    MY_TREAT("我买单"),
    YOUR_TREAT("你买单"),
    ;

    String value;

    PayType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
