package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class ReportRequest implements Serializable {
    private Void screenShot;

    public void setScreenShot(Void screenShot) {
        this.screenShot = screenShot;
    }
}
