/*
 * Serializable holder for a user's wallet figures: diamond count, minimum withdrawal amount as
 * text with its tag, and charm points. money and moneyTag have getters but no setters.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class UserWalletDetail implements Serializable {

    //钻石
    private int coins;
    //最低提现金额
    private String money;
    private String moneyTag;
    //魅力
    private int point;


    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getMoney() {
        return money;
    }

    public String getMoneyTag() {
        return moneyTag;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
