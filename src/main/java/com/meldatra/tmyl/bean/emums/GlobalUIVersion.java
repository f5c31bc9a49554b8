/*
 * Names the app's UI generations V3, V4, V8 and V9, each with a description.
 */
package com.meldatra.tmyl.bean.emums;

public enum GlobalUIVersion {
    V3("2021-04-12 before add"),
    V4("2021-04-12 add"),
    V8("V8 UI"),
    V9("V9 UI");

    private String des;
    GlobalUIVersion(String des) {
        this.des = des;
    }
}
