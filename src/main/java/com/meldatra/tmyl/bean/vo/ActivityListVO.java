/*
 * Read-only record of a user's id, name, avatar, bonus string and long coin count; with no setters
 * or value constructor, fields keep their defaults (null, 0) unless set by reflection.
 */
package com.meldatra.tmyl.bean.vo;

public class ActivityListVO {
    private String avatar;
    private String bonus;
    private long coins;
    private String userId;
    private String userName;

    public String getUserName() {
        return this.userName;
    }

    public String getBonus() {
        return this.bonus;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public long getCoins() {
        return this.coins;
    }
}
