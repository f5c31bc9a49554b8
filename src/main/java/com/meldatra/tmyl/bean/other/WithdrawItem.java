package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * One withdrawal choice: amount and tag are read-only, while check is a mutable flag, so a list
 * can mark the chosen item.
 */
public class WithdrawItem implements Serializable {
    private int amount;
    private String tag;
    private boolean check;

    public int getAmount() {
        return amount;
    }

    public String getTag() {
        return tag;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
