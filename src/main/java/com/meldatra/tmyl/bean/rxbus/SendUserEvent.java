/*
 * Immutable event carrying a user's id, avatar and nickname, each set once by the constructor.
 */
package com.meldatra.tmyl.bean.rxbus;

import java.io.Serializable;

public class SendUserEvent implements Serializable {
    private String userAvatar;
    private String userId;
    private String userNickName;

    /**
     * The argument order is id, avatar, nickname; all three are Strings, so a swap still compiles
     * and silently mislabels the values.
     */
    public SendUserEvent(String userId, String userAvatar, String userNickName) {
        this.userId = userId;
        this.userAvatar = userAvatar;
        this.userNickName = userNickName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }
}
