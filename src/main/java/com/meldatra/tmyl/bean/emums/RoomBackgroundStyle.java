/*
 * Room background styles, each bundling a description, an image resource, an XML drawable and a
 * button color hex string. Static helpers pick a room list icon and a button title from a
 * RoomMode, a style and a RoomState. The icon helpers return Object because the result is either a
 * .json asset file name string or an int drawable resource ID, so callers must check the type
 * before using it. Both icon helpers fall back to "live_pink.json", and the title helper falls
 * back to its own default, whenever an input is null or the mode has no case.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

public enum RoomBackgroundStyle {
    PINK_1("粉色爱心", R.drawable.ic_room_bgstyle_pink1, R.drawable.bg_room_style_pink,"#FF54B1"),
    GREEN_1("绿色星系", R.drawable.ic_room_bgstyle_green1, R.drawable.bg_room_style_green,"#17BA95"),
    BLUE_1("蓝色雪山", R.drawable.ic_room_bgstyle_blue1, R.drawable.bg_room_style_blue,"#6184FF"),
    YELLOW_1("黄色方块", R.drawable.ic_room_bgstyle_yellow1, R.drawable.bg_room_style_yellow,"#FCA942");

    private String desc;
    private int bgResId;
    private int bgXmlId;
    /**
     * Color as a "#RRGGBB" hex string, for example "#FF54B1" for PINK_1, not a parsed int.
     */
    private String btnColor;

    RoomBackgroundStyle(String desc,int bgResId ,int bgXmlId,String btnColor) {
        this.desc = desc;
        this.bgResId = bgResId;
        this.bgXmlId = bgXmlId;
        this.btnColor = btnColor;
    }

    public String getDesc() {
        return desc;
    }

    public int getBgResId() {
        return bgResId;
    }

    public int getBgXmlId() {
        return bgXmlId;
    }

    public String getBtnColor() {
        return btnColor;
    }

    /**
     * Matches RoomMode constants by name, and bgstyle matters only for CHAT_VOICE_8P, BECKONING,
     * AUCTION, KTV and CHAT_9P. A null bgstyle still yields the default, even for modes that
     * ignore the style. Example: CHAT_9P with BLUE_1 returns R.drawable.ic_room_9p_blue, while
     * CHAT_7P with any non-null style returns R.drawable.ic_chat_7p_tip.
     */
    public static Object getRoomListIconV2(RoomMode roomMode, RoomBackgroundStyle bgstyle){
        // This default is kept for a null argument or for a RoomMode not listed below.
        Object icon = "live_pink.json";
        if(roomMode != null && bgstyle != null){
            switch (roomMode) {
                case CHAT_7P:
                    icon = R.drawable.ic_chat_7p_tip;
                    break;
                case CHAT_VOICE_8P:
                case BECKONING:
                case AUCTION:
                case KTV:
                    switch (bgstyle) {
                        case GREEN_1:
                            icon = "live_green.json";
                            break;
                        case BLUE_1:
                            icon = "live_blue.json";
                            break;
                        case PINK_1:
                            icon = "live_pink.json";
                            break;
                        case YELLOW_1:
                            icon = "live_yellow.json";
                            break;
                    }
                    break;
                case CHAT_9P:
                    switch (bgstyle) {
                        case GREEN_1:
                            icon = R.drawable.ic_room_9p_green;
                            break;
                        case BLUE_1:
                            icon = R.drawable.ic_room_9p_blue;
                            break;
                        case YELLOW_1:
                            icon = R.drawable.ic_room_9p_yellow;
                            break;
                        case PINK_1:
                            icon = R.drawable.ic_room_9p_pink;
                            break;
                    }
                    break;
                case LIVE_1P:
                    icon = R.drawable.ic_live_1p_tip;
                    break;
                case OPEN_3P:
                    icon = R.drawable.ic_open_3p_tip;
                    break;
                case LOCK_3P:
                    icon = R.drawable.ic_lock_3p_tip;
                    break;
            }
        }
        return icon;
    }

    /**
     * Matches RoomMode by ordinal position, so reordering or inserting RoomMode constants changes
     * which branch a mode takes. Only ordinals 1 and 2 read roomState: DATING gives the style's
     * .json name, and any other value, including null, gives the seat drawable. Example: ordinal 2
     * with YELLOW_1 and DATING returns "live_yellow.json", while the same call with roomState null
     * returns R.drawable.ic_room_3p_seat_yellow.
     */
    public static Object getRoomListIcon(RoomMode roomMode, RoomBackgroundStyle bgstyle, RoomState roomState){
        Object icon = "live_pink.json";
        if(roomMode != null && bgstyle != null){
            // cases are RoomMode ordinals
            switch (roomMode.ordinal()) {
                case 0:
                case 3:
                    switch (bgstyle) {
                        case GREEN_1:
                            icon = R.drawable.ic_room_1p_green;
                            break;
                        case BLUE_1:
                            icon = R.drawable.ic_room_1p_blue;
                            break;
                        case PINK_1:
                            icon = R.drawable.ic_room_1p_pink;
                            break;
                        case YELLOW_1:
                            icon = R.drawable.ic_room_1p_yellow;
                            break;
                    }
                    break;
                case 1:
                case 2:
                    switch (bgstyle) {
                        case GREEN_1:
                            icon = roomState == RoomState.DATING ? "live_green.json" : R.drawable.ic_room_3p_seat_green;
                            break;
                        case BLUE_1:
                            icon = roomState == RoomState.DATING ? "live_blue.json" : R.drawable.ic_room_3p_seat_blue;
                            break;
                        case PINK_1:
                            icon = roomState == RoomState.DATING ? "live_pink.json" : R.drawable.ic_room_3p_seat_pink;
                            break;
                        case YELLOW_1:
                            icon = roomState == RoomState.DATING ? "live_yellow.json" : R.drawable.ic_room_3p_seat_yellow;
                            break;
                    }
                    break;
                // Ordinal 4 gives the same 9p drawables that getRoomListIconV2 gives for CHAT_9P.
                case 4:
                    switch (bgstyle) {
                        case GREEN_1:
                            icon = R.drawable.ic_room_9p_green;
                            break;
                        case BLUE_1:
                            icon = R.drawable.ic_room_9p_blue;
                            break;
                        case YELLOW_1:
                            icon = R.drawable.ic_room_9p_yellow;
                            break;
                        case PINK_1:
                            icon = R.drawable.ic_room_9p_pink;
                            break;
                    }
                    break;
            }
        }
        return icon;
    }

    /**
     * Uses the same ordinal grouping as getRoomListIcon but needs no style. Ordinals 0 and 3 give
     * "快来围观", ordinal 4 gives "立即参与", and ordinals 1 and 2 depend on whether roomState is DATING.
     * A null roomMode or an ordinal above 4 keeps the "连麦中" default, which is the same text as the
     * DATING case.
     */
    public static String getRoomListBtnTitle(RoomMode roomMode,RoomState roomState){
        String btnTitle = "连麦中";
        if(roomMode != null){
            // cases are RoomMode ordinals
            switch (roomMode.ordinal()) {
                case 0:
                case 3:
                    btnTitle = "快来围观";
                    break;
                case 1:
                case 2:
                    btnTitle = roomState == RoomState.DATING ? "连麦中" : "虚位以待";
                    break;
                case 4:
                    btnTitle = "立即参与";
                    break;
            }
        }
        return btnTitle;
    }
}
