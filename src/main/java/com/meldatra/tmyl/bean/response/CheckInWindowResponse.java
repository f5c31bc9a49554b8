/*
 * Carries a receive tip, a day count, a checked-in flag and a CheckInItem list, each returned as
 * stored.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class CheckInWindowResponse implements Serializable {
    private String receiveTip;
    /**
     * Boxed Integer, unlike CheckInModule's long, so it is null when unset and callers must check
     * it before unboxing.
     */
    private Integer checkInDays;
    private boolean checkedIn;
    private List<CheckInItem> items;

    public Integer getCheckInDays() {
        return checkInDays;
    }

    public String getReceiveTip() {
        return receiveTip;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public List<CheckInItem> getItems() {
        return items;
    }
}
