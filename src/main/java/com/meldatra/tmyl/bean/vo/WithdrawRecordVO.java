/*
 * One withdraw record: an int amount, an error message, a WithdrawStateOld state and a time kept
 * as a string, all read-only.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.WithdrawStateOld;

import java.io.Serializable;

public class WithdrawRecordVO implements Serializable {
    private int amount;
    private String errMsg;
    private WithdrawStateOld state;
    private String time;

    public int getAmount() {
        return amount;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public WithdrawStateOld getState() {
        return state;
    }

    public String getTime() {
        return time;
    }
}
