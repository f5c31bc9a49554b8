/*
 * Holds one ranking row, with avatar, nickname and two separate int figures, amount and coins;
 * nothing here derives one figure from the other.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class AnchorRankVO implements Serializable {
    private int amount;
    private String avatar;
    private int coins;
    private String nickname;

    public int getAmount() {
        return amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCoins() {
        return coins;
    }

    public String getNickname() {
        return nickname;
    }
}
