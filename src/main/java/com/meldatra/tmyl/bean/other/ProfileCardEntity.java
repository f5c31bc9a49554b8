package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

public class ProfileCardEntity implements Serializable {
    private Void playType;
    private String desc;

    public Void getPlayType() {
        return playType;
    }

    public String getDesc() {
        return desc;
    }
}
