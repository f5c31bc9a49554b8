package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class RandomNickNameBean implements Serializable {
    private Void birth;
    private String nickname;

    public Void getBirth() {
        return birth;
    }

    public String getNickname() {
        return nickname;
    }
}
