/*
 * Tells whether a gift animation belongs to private messages or to a chat room.
 */
package com.meldatra.tmyl.bean.emums;

public enum TagAnim {

    IM("im消息礼物动画"),
    ROOM("聊天室礼物动画");

    String desc;

    TagAnim(String desc) {
        this.desc = desc;
    }
}
