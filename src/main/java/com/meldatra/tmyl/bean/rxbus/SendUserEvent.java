package com.meldatra.tmyl.bean.rxbus;

import java.io.Serializable;

public class SendUserEvent implements Serializable {
    private String userAvatar;
    private String userId;
    private String userNickName;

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
