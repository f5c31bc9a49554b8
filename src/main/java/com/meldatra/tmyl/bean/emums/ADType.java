/*
 * Lists the ad placements, each holding a Chinese label in its value field.
 */
package com.meldatra.tmyl.bean.emums;

public enum ADType {
    INDEX_BANNER("首页banner"),
    INDEX_ICON("首页icon广告"),

    INDEX_PIC("首页单图广告"),
    MOMENT_ICON("moment广告"),
    EXIT_CONFIRM("退出确认广告");
    String value;
    ADType(String value){
        this.value = value;
    }
}
