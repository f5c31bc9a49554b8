/*
 * Read-only subsidy entry for one date: an int amount, a list of DurationSubsidyTask items, two
 * receiving-condition texts and a selected flag. The class has only getters, so nothing here fills
 * or changes the fields. The list getter returns the stored list itself, which is null when unset.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class DurationSubsidyDetailVO implements Serializable {
    private int amount;
    private String date;
    private List<DurationSubsidyTask> durationSubsidies;
    private String receivingCondition;
    private String todayReceivingCondition;
    /**
     * Primitive boolean, so it reads false when no value was set.
     */
    private boolean selected;

    public int getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public List<DurationSubsidyTask> getDurationSubsidies() {
        return durationSubsidies;
    }

    public String getReceivingCondition() {
        return receivingCondition;
    }

    public String getTodayReceivingCondition() {
        return todayReceivingCondition;
    }

    public boolean isSelected() {
        return selected;
    }
}
