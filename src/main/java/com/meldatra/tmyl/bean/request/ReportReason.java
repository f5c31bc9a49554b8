/*
 * Lists the reasons a user can be reported; each constant carries a fixed display label, and
 * getValue returns that label unchanged.
 */
package com.meldatra.tmyl.bean.request;

public enum ReportReason {

    INDUCED_MONEY("诱导欺骗送礼物、红包"),
    SHUNT("诱导去其他平台"),
    PORN("聊天内容涉黄"),
    INDUCED_PORN("诱导涉黄"),
    VIOLENCE("语言暴力/骚扰");

    String value;

    ReportReason(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
