/*
 * One rank row: an int index, an int coins total and the MtUser it refers to, all read-only.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.other.MtUser;

import java.io.Serializable;

public class RoomRank implements Serializable {
    private int coins;
    private int index;
    private MtUser user;

    public int getCoins() {
        return coins;
    }

    public int getIndex() {
        return index;
    }

    public MtUser getUser() {
        return user;
    }
}
