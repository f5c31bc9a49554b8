/*
 * Room toolbar entries, each with a title and a code from 1 to 6, held in private fields that have
 * no getters.
 */
package com.meldatra.tmyl.bean.emums;

public enum RoomToolType {
    INVITE("邀请", 1),
    TRANS_ROOM("房间转换", 2),
    WISH_LIST("心愿礼物", 3),
    MUSIC("音乐", 4),
    BEAUTY("美颜", 5),
    MANAGEMENT("房管", 6);

    private String title;
    private int value;

    RoomToolType(String title, int value) {
        this.title = title;
        this.value = value;
    }
}
