/*
 * One recharge record: an int amount, a creation time as a string and a description, all
 * read-only.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class RechargeRecordVO implements Serializable {
    private int amount;
    private String createTime;
    private String desc;

    public int getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }
}
