/*
 * Tells video rooms from voice rooms; RoomMode reads this type to decide its menus.
 */
package com.meldatra.tmyl.bean.emums;

public enum RoomType {

    VIDEO("视频房间"),
    VOICE("语音房间");

    String desc;

    RoomType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
