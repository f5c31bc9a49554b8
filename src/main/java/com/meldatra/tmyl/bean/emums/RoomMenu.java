/*
 * Room menu entries, each holding a title and two drawable resource IDs, icon and iconV2, with a
 * getter for each.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

/*
 * 房间菜单项
 * */
public enum RoomMenu {

    /**
     * values() returns the entries in this declaration order, with ROOM_MODE first and ROOM_EXIT
     * last.
     */
    ROOM_MODE("房间模式",R.drawable.ic_menu_roommode,R.drawable.ic_menu_roommode_v2),
    ROOM_SET("房间设置",R.drawable.ic_menu_roomset,R.drawable.ic_menu_roomset_v2),
    ROOM_GIFT("心愿礼物",R.drawable.ic_menu_roomgift,R.drawable.ic_menu_roomgift_v2),
    ROOM_AWARD("奖励中心",R.drawable.ic_menu_roomaward,R.drawable.ic_menu_roomaward_v2),
    ROOM_BEAUTY("美颜设置",R.drawable.ic_menu_roombeauty,R.drawable.ic_menu_roombeauty_v2),
    ROOM_INVITE("邀请好友",R.drawable.ic_menu_roominvite,R.drawable.ic_menu_roominvite_v2),
    ROOM_MIN("收起房间",R.drawable.ic_menu_roommin,R.drawable.ic_menu_roommin_v2),
    ROOM_EXIT("退出房间",R.drawable.ic_menu_roomexit,R.drawable.ic_menu_roomexit_v2);


    private String title;
    private  int icon;
    private  int iconV2;

    RoomMenu(String title, int icon,int iconV2) {
        this.title = title;
        this.icon = icon;
        this.iconV2 = iconV2;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }



    /**
     * Returns the second icon resource; getIcon returns the first, and every entry sets both.
     */
    public int getIconV2() {
        return iconV2;
    }
}
