/*
 * Exposes only getters for check-in flags (show tip, checked in today, quick check-in) and for an
 * update flag with its tip text. It is Serializable, so it can be passed whole.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class ActiveResponse implements Serializable {

    private boolean showCheckInTip;
    private boolean checkInToday;
    private boolean quickCheckIn;

    private boolean canUpdate;
    private String updateTip;

    public boolean isShowCheckInTip() {
        return showCheckInTip;
    }

    public boolean isCheckInToday() {
        return checkInToday;
    }

    public boolean isQuickCheckIn() {
        return quickCheckIn;
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public String getUpdateTip() {
        return updateTip;
    }
}
