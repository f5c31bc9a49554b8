/*
 * Read-only user entry with avatar, nickname and id strings and an OnlineState; the class assigns
 * none of them itself.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.OnlineState;

import java.io.Serializable;

public class VisitUserVO implements Serializable {
    private String avatar;
    private String nickname;
    private OnlineState onlineState;
    private String id;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public OnlineState getOnlineState() {
        return onlineState;
    }

    public String getId() {
        return id;
    }
}
