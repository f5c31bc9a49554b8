/*
 * Tabs of a room member list, each holding a Chinese description.
 */
package com.meldatra.tmyl.bean.emums;

public enum MemberTab {

    IN_ROOM("房间内"),
    APPLY_MIC("上麦申请"),
    RECOMMEND("推荐用户"),
    SINGLE_TEAM("嗨聊团"),
    FRIEND("好友"),
    FREE_MEMBER("自由上麦"),
    ;
    String desc;
    MemberTab(String desc) {
        this.desc = desc;
    }
}
