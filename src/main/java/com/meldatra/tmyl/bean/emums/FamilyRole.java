package com.meldatra.tmyl.bean.emums;

/**
 * Family roles, each with a display description and a hex colour string for its label background.
 */
public enum FamilyRole {
    OWNER("族长", "#FF9A2B"), DEPUTY("副族长", "#7E6BFF"), ELDER("长老", "#3FB6FF");

    private String desc;
    private String lableBgColor;

    /**
     * The colour is kept as the raw string given, and callers parse it themselves when they need
     * it.
     */
    FamilyRole(String desc, String lableBgColor) {
        this.desc = desc;
        this.lableBgColor = lableBgColor;
    }

    public String getDesc() {
        return desc;
    }

    public String getLableBgColor() {
        return lableBgColor;
    }
}
