package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class VisitUserVO implements Serializable {
    private String avatar;
    private String nickname;
    private Void onlineState;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public Void getOnlineState() {
        return onlineState;
    }
}
