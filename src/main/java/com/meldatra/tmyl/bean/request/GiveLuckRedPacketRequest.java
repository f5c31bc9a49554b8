/*
 * Mutable holder for a room id, a coin amount and a count, filled only through setters.
 */
package com.meldatra.tmyl.bean.request;

public class GiveLuckRedPacketRequest {
    private String roomId;
    /**
     * Both ints stay 0 if their setters are never called.
     */
    private int coins;
    private int num;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
