/*
 * One ranking row: a position string, a user, a coin count, a differCoins value and a follow flag,
 * each with a getter and setter.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class RankingUser implements Serializable {
    /**
     * The position is a string, so comparing positions directly sorts them as text, and "10" comes
     * before "9".
     */
    private String index;
    private SPUser user;
    private long coins;
    private long differCoins;  //与前一名相差数量
    private boolean follow;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public SPUser getUser() {
        return user;
    }

    public void setUser(SPUser user) {
        this.user = user;
    }

    public long getCoins() {
        return coins;
    }

    public void setCoins(long coins) {
        this.coins = coins;
    }

    public long getDifferCoins() {
        return differCoins;
    }

    public void setDifferCoins(long differCoins) {
        this.differCoins = differCoins;
    }

    /**
     * This boolean accessor uses the get prefix, not is.
     */
    public boolean getFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
