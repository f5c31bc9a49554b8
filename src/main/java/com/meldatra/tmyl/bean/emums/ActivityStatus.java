/*
 * Names the three stages of an activity (not started, ongoing and finished) and returns each label
 * through getValue.
 */
package com.meldatra.tmyl.bean.emums;

public enum ActivityStatus {
    NOT_STARTED("还未开始"),
    ON_GOING("进行中"),
    FINISHED("已结束");

    String value;

    ActivityStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
