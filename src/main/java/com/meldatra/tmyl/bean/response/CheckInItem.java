/*
 * Describes one check-in entry: its name, a receive tip and whether it is checked in, and it is
 * serializable as a whole.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class CheckInItem implements Serializable {
    private String itemName;
    private String receiveTip;
    /**
     * Primitive flag, false when unset.
     */
    private boolean checkedIn;

    public String getItemName() {
        return itemName;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public String getReceiveTip() {
        return receiveTip;
    }

}
