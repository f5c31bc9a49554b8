/*
 * Records where a call was started from, such as the chat screen, a profile, a match or the call
 * record list, with UNKNOWN for any other origin; getDesc returns the label.
 */
package com.meldatra.tmyl.bean.emums;

public enum CallSource {
    CHAT("聊天界面"),
    SPACE("用户详情页"),
    CLICK_ABLE_MSG("点击消息"),
    MINI_INVITE_MSG("迷你聊天窗"),
    RECORD_LIST("通话记录"),
    MATCH("一键匹配"),
    CALL_INVITE_POPUP("通话邀请弹窗"),
    VIDEO_DATE("视频封面"),
    UNKNOWN("未知")
    ;

    private String desc;

    CallSource(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
