package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class PopupNoticeVO implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
