/*
 * Pairs the paging fields of PagerRequest with an optional WithdrawStateOld filter, which stays
 * null until setState is called.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.WithdrawStateOld;

public class WithdrawRecordRequest extends PagerRequest {
    private WithdrawStateOld state;

    public WithdrawStateOld getState() {
        return state;
    }

    public void setState(WithdrawStateOld state) {
        this.state = state;
    }
}
