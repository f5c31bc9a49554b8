package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class RoomToolkBean implements Serializable {
    private String res;
    private String title;

    public String getRes() {
        return res;
    }

    public String getTitle() {
        return title;
    }
}
