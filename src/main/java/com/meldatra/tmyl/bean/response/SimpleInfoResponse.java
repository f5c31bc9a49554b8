/*
 * Holds a user's avatar, nickname and userId as read-only strings; each stays null unless set from
 * outside this class.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class SimpleInfoResponse implements Serializable {
    private String avatar;
    private String nickname;
    private String userId;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }
}
