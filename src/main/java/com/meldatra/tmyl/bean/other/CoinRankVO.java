package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * Serializable ranking entry: a number and the MtUser it belongs to, both read-only.
 */
public class CoinRankVO implements Serializable {
    private int num;
    private MtUser user;

    public int getNum() {
        return num;
    }

    public MtUser getUser() {
        return user;
    }
}
