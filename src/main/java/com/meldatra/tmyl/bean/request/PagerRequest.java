package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class PagerRequest implements Serializable {
    private Void refresh;

    public void setRefresh(Void refresh) {
        this.refresh = refresh;
    }
}
