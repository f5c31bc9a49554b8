/*
 * Read-only reward summary: title, description, rule text, a list of reward standard lines, the
 * weekly duration and income, a current index and a deadline.
 */
package com.meldatra.tmyl.bean.vo;

import java.util.List;

public class InteractiveRewardVO {
    private String title;

    private String desc;

    private String rewardRules;

    private List<String> rewardStandard;

    private long weekDuration;

    private String weekIncome;

    /**
     * Defaults to -1, which is below any valid list index, until a value is assigned.
     */
    private int currentIndex = -1;

    private String deadline;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getRewardRules() {
        return rewardRules;
    }

    public List<String> getRewardStandard() {
        return rewardStandard;
    }

    public long getWeekDuration() {
        return weekDuration;
    }

    public String getWeekIncome() {
        return weekIncome;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public String getDeadline() {
        return deadline;
    }
}
