package com.meldatra.tmyl.bean.rxbus;

import java.io.Serializable;

public class EnbaleAccostEvent implements Serializable {
    private int position;
    private boolean video;

    public int getPosition() {
        return position;
    }

    public boolean isVideo() {
        return video;
    }
}
