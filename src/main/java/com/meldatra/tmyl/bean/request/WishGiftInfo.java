/*
 * No setters exist: both values come from the constructor and are only read through getters.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

/** One wished gift: which gift and how many. */
public class WishGiftInfo implements Serializable {
    private String giftId;
    /**
     * Taken as given; the constructor does not check it for zero or negative values.
     */
    private int num;

    public WishGiftInfo(String giftId, int num) {
        this.giftId = giftId;
        this.num = num;
    }

    public String getGiftId() {
        return giftId;
    }

    public int getNum() {
        return num;
    }
}
