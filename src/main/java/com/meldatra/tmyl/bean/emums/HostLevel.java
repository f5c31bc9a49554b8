/*
 * Defines three host ranks. Each constant bundles a label, an icon, a background, a small icon, a
 * progress drawable and a hex color, so a screen can style a host from a single constant.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

public enum HostLevel {
    NORMAL(0, "认证主持", R.drawable.ic_hostlevel_1, R.drawable.bg_xml_anchorlevel_1,
            R.drawable.ic_anchor_level1_small, R.drawable.pb_hostlevel_styl1,"#FCA23A"),
    ADVANCED(1, "高级主持", R.drawable.ic_hostlevel_2, R.drawable.bg_xml_anchorlevel_2,
            R.drawable.ic_anchor_level2_small, R.drawable.pb_hostlevel_styl2,"#15C5DA"),
    TRUMP(2, "王牌主持", R.drawable.ic_hostlevel_3, R.drawable.bg_xml_anchorlevel_3,
            R.drawable.ic_anchor_level3_small, R.drawable.pb_hostlevel_styl3,"#673CF5");
    /**
     * Holds 0, 1 and 2 in declaration order, the same values as ordinal().
     */
    private int size;
    private String value;
    private int iconResId;
    private int xmlBgResId;
    private int smallIconResId;
    private int pbDrawResId;
    /**
     * A "#RRGGBB" string for the level's color.
     */
    private String levelColor;

    HostLevel(int size, String value, int iconResId, int xmlBgResId,
              int smallIconResId,int pbDrawResId,String levelColor) {
        this.size = size;
        this.value = value;
        this.iconResId = iconResId;
        this.xmlBgResId = xmlBgResId;
        this.smallIconResId = smallIconResId;
        this.pbDrawResId = pbDrawResId;
        this.levelColor = levelColor;
    }

    public int getSize() {
        return size;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getXmlBgResId() {
        return xmlBgResId;
    }

    public int getSmallIconResId() {
        return smallIconResId;
    }

    public int getPbDrawResId() {
        return pbDrawResId;
    }

    public String getLevelColor() {
        return levelColor;
    }

    public String getValue() {
        return value;
    }

    // The same label is returned for every gender
    public String getValueByGender(Gender gender) {
        // The labels here match each constant's value field, so this returns the same result as
        // getValue.
        switch (this){

            case NORMAL:
                return "认证主持";
            case ADVANCED:
                return "高级主持";
            case TRUMP:
                return "王牌主持";
        }
        // Reached only by a constant missing from the switch; Java also needs this line because a
        // switch over an enum does not count as returning on every path.
        return null;
    }
}
