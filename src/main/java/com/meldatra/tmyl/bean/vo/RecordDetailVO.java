/*
 * Read-only record detail whose state is a WithdrawState. Amount, expected date and time are all
 * kept as strings, so any arithmetic or date handling falls to the caller.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.WithdrawState;

import java.io.Serializable;

public class RecordDetailVO implements Serializable {
    private String amount;
    private String desc;
    private String expectDate;
    private WithdrawState state;
    private String text;
    private String time;

    public String getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public String getExpectDate() {
        return expectDate;
    }

    public WithdrawState getState() {
        return state;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }
}
