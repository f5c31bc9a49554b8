package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class VideoCoverVO implements Serializable {
    private Void type;
    private String url;

    public Void getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
