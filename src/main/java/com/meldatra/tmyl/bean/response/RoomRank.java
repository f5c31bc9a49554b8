package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class RoomRank implements Serializable {
    private int coins;
    private int index;
    private Void user;

    public int getCoins() {
        return coins;
    }

    public int getIndex() {
        return index;
    }

    public Void getUser() {
        return user;
    }
}
