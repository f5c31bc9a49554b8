/*
 * Display states of a verification, including one that hides it, each with a label in a
 * package-visible field.
 */
package com.meldatra.tmyl.bean.emums;

public enum VerificationEnum {

    VERIFYING("认证中"),
    VERIFIED("已认证"),
    HIDE_VERIFICATION("隐藏认证");

    String value;

    VerificationEnum(String value) {
        this.value = value;
    }
}
