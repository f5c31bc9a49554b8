package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class ChangeProfileRequest implements Serializable {
    private String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
