package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class RoomUser implements Serializable {
    private String avatar;
    private String id;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }
}
