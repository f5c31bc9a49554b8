/*
 * Holds a button's read-only label and a selected flag that starts false and that callers can
 * change through setSelected.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class ButtonVO implements Serializable {
    private String label;
    private boolean selected;

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
