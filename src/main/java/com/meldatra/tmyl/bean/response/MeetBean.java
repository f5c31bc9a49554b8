package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class MeetBean implements Serializable {
    private String uid;

    public String getUid() {
        return uid;
    }
}
