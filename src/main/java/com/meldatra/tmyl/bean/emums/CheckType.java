/*
 * Review states, each exposing a Chinese label through getValue: passed, under review, rejected.
 */
package com.meldatra.tmyl.bean.emums;

public enum CheckType {
    PASS("已通过"),
    ACTION("审核中"),
    REJECT("未通过"),
    ;
    String value;
    CheckType(String value){
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
