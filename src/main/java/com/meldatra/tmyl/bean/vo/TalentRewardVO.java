/*
 * Read-only reward entry: canExchange is an int, not a boolean, alongside an int coin amount and
 * icon and title strings.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class TalentRewardVO implements Serializable {
    private int canExchange;
    private int coins;
    private String icon;
    private String title;

    public int getCanExchange() {
        return canExchange;
    }

    public int getCoins() {
        return coins;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
