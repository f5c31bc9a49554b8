package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * One label with a name and a selected flag; only selected can be changed, so a selection can be
 * toggled in place.
 */
public class LabelEntity implements Serializable {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
