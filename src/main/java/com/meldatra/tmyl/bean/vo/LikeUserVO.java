/*
 * Entry in a like list. It wraps an SPUser with online state, slogan, like and VIP flags and a
 * time string. Only the like flag can be changed after construction.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.OnlineState;
import com.meldatra.tmyl.bean.response.SPUser;

public class LikeUserVO {

    private SPUser user;

    /**
     * Defaults to ONLINE rather than null when no value is assigned.
     */
    private OnlineState onlineState = OnlineState.ONLINE;

    private String slogan;

    private boolean like;

    private boolean vip;

    private String time;

    public SPUser getUser() {
        return user;
    }

    public OnlineState getOnlineState() {
        return onlineState;
    }

    public String getSlogan() {
        return slogan;
    }

    public boolean isLike() {
        return like;
    }

    public boolean isVip() {
        return vip;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public String getTime() {
        return time;
    }
}
