/*
 * Two levels of close-friend bond, each pairing a Chinese title with an icon drawable and a
 * background drawable. getLoversNameByLevel builds the bond label for a given user name.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

public enum LoversLevel {
    NORMAL("普通蜜友", R.drawable.ic_loverslevel_normal, R.drawable.bg_loverslevel_normal),
    PLATINUM("白金蜜友", R.drawable.ic_loverslevel_platinum, R.drawable.bg_loverslevel_platinum);

    LoversLevel(String value, int iconResId, int bgResId) {
        this.value = value;
        this.iconResId = iconResId;
        this.bgResId = bgResId;
    }

    private String value;
    private int iconResId;
    private int bgResId;

    public String getValue() {
        return value;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getBgResId() {
        return bgResId;
    }



    /**
     * NORMAL appends the plain suffix and any other level the platinum one, so for name "X" NORMAL
     * gives "X的蜜友". A null name is concatenated as the text "null".
     */
    public String getLoversNameByLevel(String name) {
       return this == LoversLevel.NORMAL ?
               name + "的蜜友":
               name + "的白金蜜友";
    }

}
