/*
 * Holds one selectable entry's amounts, texts and flags; every field except defaultSelect is
 * read-only, and unset values read as null, 0 or false.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class SVipMidVO implements Serializable {
    /**
     * amount and btyAmount are ints, while btyJsAmount and tyJsAmount are strings that this class
     * keeps as text and never derives from the ints.
     */
    private int amount;
    private int btyAmount;
    private String btyJsAmount;
    private String desc;
    private String title;
    private String tyJsAmount;
    private boolean autoPay;
    private boolean defaultSelect;

    public int getAmount() {
        return amount;
    }

    public int getBtyAmount() {
        return btyAmount;
    }

    public String getBtyJsAmount() {
        return btyJsAmount;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public String getTyJsAmount() {
        return tyJsAmount;
    }

    public boolean isAutoPay() {
        return autoPay;
    }

    public boolean isDefaultSelect() {
        return defaultSelect;
    }

    /**
     * The only setter here, so callers can change which entry counts as the default choice without
     * touching any other value.
     */
    public void setDefaultSelect(boolean defaultSelect) {
        this.defaultSelect = defaultSelect;
    }
}
