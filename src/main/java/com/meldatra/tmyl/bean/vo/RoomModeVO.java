package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class RoomModeVO implements Serializable {
    private String title;
    private Void mode;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public Void getMode() {
        return mode;
    }

    public boolean isSelected() {
        return selected;
    }
}
