/*
 * Two-state on and off values, each with a Chinese label in a package-visible field.
 */
package com.meldatra.tmyl.bean.emums;

public enum SwitchType {

    OPEN("打开"),
    CLOSE("关闭");

    String desc;

    SwitchType(String desc) {
        this.desc = desc;
    }
}
