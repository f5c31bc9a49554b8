/*
 * Chooses between an in-app web view and the default browser, each with a label.
 */
package com.meldatra.tmyl.bean.emums;

public enum  BrowserType {
    WEB_VIEW("web view"),
    DEFAULT("默认浏览器");

    String value;

    BrowserType(String value) {
        this.value = value;
    }
}
