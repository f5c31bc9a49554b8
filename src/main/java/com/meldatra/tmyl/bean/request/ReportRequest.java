package com.meldatra.tmyl.bean.request;

import java.io.Serializable;
import java.util.List;

public class ReportRequest implements Serializable {
    private List<String> screenShot;

    public void setScreenShot(List<String> screenShot) {
        this.screenShot = screenShot;
    }
}
