package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class AnchorVerifyRequest implements Serializable {
    private int video;

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }
}
