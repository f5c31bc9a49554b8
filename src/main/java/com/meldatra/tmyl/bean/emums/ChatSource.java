/*
 * Records where a chat screen was opened from, such as the session list, a profile or a room.
 */
package com.meldatra.tmyl.bean.emums;

public enum ChatSource {
    SESSION_LIST("会话列表"),
    CONNECTION_HELPER("连线助手"),
    CLICK_MSG("点击ClickableMsg"),
    SPACE("用户详情"),
    LINK_NOTICE("弹窗通知跳转"),
    ROOM("聊天室"),
    OTHER("其他");

    String desc;

    ChatSource(String desc) {
        this.desc = desc;
    }
}
