/*
 * Configures the tiles of the home top menu, each with a label, a drawable id and two hex color
 * strings.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

public enum HomeTopGameType {
    ONE_KEY_MATCH("聊天匹配",R.drawable.ic_recommend_topmenu_v4_1,"#4E9CFF","#5274F6"),
    HUNDRED_RESPONSES("一呼百应",R.drawable.ic_recommend_topmenu_v4_2,"#FF589E","#FFAC68"),
    /**
     * CHAT_MIKE, INTERACTIVE_LIVE and VOICE_ROOM reuse ONE_KEY_MATCH's icon and color pair, so
     * their tiles differ only in the label.
     */
    CHAT_MIKE("连麦聊天",R.drawable.ic_recommend_topmenu_v4_1,"#4E9CFF","#5274F6"),
    INTERACTIVE_LIVE("直播互动",R.drawable.ic_recommend_topmenu_v4_1,"#4E9CFF","#5274F6"),
    VIDEO_DATING("视频聊天",R.drawable.ic_recommend_topmenu_v4_4,"#14C5DB","#2CDBAD"),
    VOICE_ROOM("语音聊天室",R.drawable.ic_recommend_topmenu_v4_1,"#4E9CFF","#5274F6"),
    TOPIC_SQUARE("话题广场",R.drawable.ic_recommend_topmenu_v4_3,"#693DF5","#A859FE"),
    /**
     * Shares HUNDRED_RESPONSES's icon but has its own color pair.
     */
    FAMILY_GROUP("家族群聊",R.drawable.ic_recommend_topmenu_v4_2,"#FF9A2B","#FF5E3A"),
    ;
    private String value;
    private int locResId;
    /**
     * locSColor and locEColor hold "#RRGGBB" strings, left for the caller to parse.
     */
    private String locSColor;
    private String locEColor;
    HomeTopGameType(String value, int locResId,String locSColor,String locEColor) {
        this.value = value;
        this.locResId = locResId;
        this.locSColor = locSColor;
        this.locEColor = locEColor;
    }

    public String getValue() {
        return value;
    }

    public int getLocResId() {
        return locResId;
    }

    public String getLocSColor() {
        return locSColor;
    }

    public String getLocEColor() {
        return locEColor;
    }
}
