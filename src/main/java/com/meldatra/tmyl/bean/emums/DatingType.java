/*
 * Describes twelve date categories. Each constant ties together a drawable icon, a Chinese label
 * and a hex color string, so one constant gives a screen everything it needs to draw the category.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

public enum DatingType {
    SPORTS(R.drawable.icon_dating_type_1, "运动", "#5d9cec"),
    NIGHTCLUB(R.drawable.icon_dating_type_2, "泡吧", "#ffc244"),
    ON_VACATION(R.drawable.icon_dating_type_3, "度假", "#44dd8a"),
    SHOW(R.drawable.icon_dating_type_4, "演出展览", "#a989f7"),
    HEALTH_CARE(R.drawable.icon_dating_type_5, "美容养生", "#f75197"),
    EXCITE(R.drawable.icon_dating_type_6, "刺激冒险", "#ff6d5a"),
    OTHER(R.drawable.icon_dating_type_7, "其他", "#454f5d"),
    DELICACY(R.drawable.icon_dating_type_8, "美食", "#ffce54"),
    MOVIE(R.drawable.icon_dating_type_9, "电影", "#ac92ec"),
    SHOPPING(R.drawable.icon_dating_type_10, "逛街", "#f36d6d"),
    PLAY(R.drawable.icon_dating_type_11, "游玩", "#4a91ea"),
    SING(R.drawable.icon_dating_type_12, "唱歌", "#f97ec3");

    /**
     * Drawable resource id, running from R.drawable.icon_dating_type_1 to icon_dating_type_12 in
     * declaration order.
     */
    private int icTYpe;
    private String des;
    /**
     * Color as a "#RRGGBB" string, left for the caller to parse.
     */
    private String color;

    DatingType(int icTYpe, String des, String color) {
        this.icTYpe = icTYpe;
        this.des=des;
        this.color=color;
    }

    public int getIcTYpe() {
        return icTYpe;
    }

    public String getDes() {
        return des;
    }

    public String getColor() {
        return color;
    }
}
