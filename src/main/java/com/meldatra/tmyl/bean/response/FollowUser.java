/*
 * Minimal user reference of id, nickname and avatar strings, exposed only through getters.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class FollowUser implements Serializable {
    private String avatar;
    private String nickname;
    private String id;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getId() {
        return id;
    }
}
