/*
 * Six noble ranks, each bundling a rank number, a short icon key, a Chinese title, two drawables
 * and two asset paths: a case image and an animated PNG. Ranks 1 to 6 match declaration order.
 * showNobleBubble derives a display flag from the rank.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

public enum NobleTypeEnum {
    LV1(1, "lv1", "骑士", R.drawable.ic_draw_noble_level_lv1,R.drawable.bg_xml_noble_lv1, "res/resource/case/case_noble_lv1.png", "res/resource/apng/noble_lv1.png"),
    LV2(2, "lv2", "子爵", R.drawable.ic_draw_noble_level_lv2,R.drawable.bg_xml_noble_lv2, "res/resource/case/case_noble_lv2.png", "res/resource/apng/noble_lv2.png"),
    LV3(3, "lv3", "伯爵", R.drawable.ic_draw_noble_level_lv3,R.drawable.bg_xml_noble_lv3, "res/resource/case/case_noble_lv3.png", "res/resource/apng/noble_lv3.png"),
    LV4(4, "lv4", "侯爵", R.drawable.ic_draw_noble_level_lv4,R.drawable.bg_xml_noble_lv4, "res/resource/case/case_noble_lv4.webp", "res/resource/apng/noble_lv4.png"),
    LV5(5, "lv5", "公爵", R.drawable.ic_draw_noble_level_lv5,R.drawable.bg_xml_noble_lv5, "res/resource/case/case_noble_lv5.webp", "res/resource/apng/noble_lv5.png"),
    LV6(6, "lv6", "国王", R.drawable.ic_draw_noble_level_lv6,R.drawable.bg_xml_noble_lv6, "res/resource/case/case_noble_lv6.webp", "res/resource/apng/noble_lv6.png")
    ;

    /**
     * Rank number from 1 to 6. It has no getter and is read only by showNobleBubble.
     */
    private int levelSize;
    private String icon;
    private String desc;
    private int drawResId;
    private int bgXmlResId;
    /**
     * Case images switch from .png for LV1 to LV3 to .webp for LV4 to LV6, so the file extension
     * cannot be assumed from the rank.
     */
    private String casePath;
    private String path;

    NobleTypeEnum(int levelSize, String icon, String desc, int drawResId, int bgXmlResId, String casePath, String path) {
        this.levelSize = levelSize;
        this.icon = icon;
        this.desc = desc;
        this.drawResId = drawResId;
        this.bgXmlResId = bgXmlResId;
        this.casePath = casePath;
        this.path = path;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    public String getPath() {
        return path;
    }

    public int getDrawResId() {
        return drawResId;
    }

    public String getCasePath() {
        return casePath;
    }

    public int getBgXmlResId() {
        return bgXmlResId;
    }

    /**
     * Compares against LV3's rank rather than a literal. LV4 (4 > 3) through LV6 return true, and
     * LV1 to LV3 return false.
     */
    public boolean showNobleBubble() {
        return this.levelSize > LV3.levelSize;
    }
}
