/*
 * Presence states, each with a Chinese label, a small dot drawable and a rounded background
 * drawable. getTextColor supplies the matching text colour.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

public enum OnlineState {
    ONLINE("在线", R.drawable.dot_green_5, R.drawable.bg_rect_green_rad30),
    OFF_LINE("离线", R.drawable.dot_gray_5, R.drawable.bg_rect_gray_rad30),
    FREE("空闲", R.drawable.dot_yellow_5, R.drawable.bg_rect_yellow_rad30),
    ;

    String desc;
    int resId;
    int resId2;

    OnlineState(String desc, int resId, int resId2) {
        this.desc = desc;
        this.resId = resId;
        this.resId2 = resId2;
    }

    public String getDesc() {
        return desc;
    }

    public int getResId() {
        return resId;
    }

    public int getResId2() {
        return resId2;
    }

    /**
     * Enum constants are process-wide singletons, so this changes the background for every user of
     * that state for the rest of the process.
     */
    public void setResId2(int resId2) {
        this.resId2 = resId2;
    }

    /**
     * The text colour that goes with the state's dot: green, grey or yellow.
     */
    public String getTextColor() {
        switch (this) {
            case ONLINE:
                return "#00B259";
            case FREE:
                return "#FF9A2B";
            // OFF_LINE, and any constant added later without its own case, falls through to grey.
            default:
                return "#999999";
        }
    }
}
