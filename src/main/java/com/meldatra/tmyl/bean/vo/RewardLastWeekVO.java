/*
 * Read-only last-week reward summary: a duration kept as a long, income kept as a string, and a
 * message.
 */
package com.meldatra.tmyl.bean.vo;

public class RewardLastWeekVO {
    private long lastWeekDuration;
    private String lastWeekIncome;

    private String message;

    public long getLastWeekDuration() {
        return lastWeekDuration;
    }

    public String getLastWeekIncome() {
        return lastWeekIncome;
    }

    public String getMessage() {
        return message;
    }
}
