package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

/**
 * Serializable request carrying one video string, which can be read and set through its getter and
 * setter.
 */
public class AnchorVerifyRequest implements Serializable {
    private String video;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
