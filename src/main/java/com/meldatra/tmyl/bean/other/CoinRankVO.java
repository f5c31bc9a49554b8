package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

public class CoinRankVO implements Serializable {
    private int num;
    private Void user;

    public int getNum() {
        return num;
    }

    public Void getUser() {
        return user;
    }
}
