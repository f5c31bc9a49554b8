/*
 * Groups a day count, an overall checked-in flag and a list of CheckInItem entries. The list comes
 * back exactly as stored, so it is null when unset.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class CheckInModule implements Serializable {
    /**
     * Primitive long, so it reads 0 rather than null when absent.
     */
    private long checkInDays;
    private boolean checkedIn;
    private List<CheckInItem> checkInItems;

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public long getCheckInDays() {
        return checkInDays;
    }

    public List<CheckInItem> getCheckInItems() {
        return checkInItems;
    }
}
