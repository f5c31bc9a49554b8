/*
 * Pairs a title with a RoomMode. Title and mode are only read, while selected has a setter, so
 * callers can mark one entry as chosen.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.RoomMode;

import java.io.Serializable;

public class RoomModeVO implements Serializable {
    private String title;
    private RoomMode mode;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public RoomMode getMode() {
        return mode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
