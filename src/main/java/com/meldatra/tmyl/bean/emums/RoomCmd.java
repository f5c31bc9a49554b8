/*
 * Room and mic commands, each with a label and a code from 1 to 7; unlike RMCmd, it has no
 * code-to-command lookup.
 */
package com.meldatra.tmyl.bean.emums;

public enum RoomCmd {
    JOIN("进入房间", 1),
    LEAVE("离开房间", 2),
    KICK("踢出房间", 3),
    JOIN_MIC("上麦", 4),
    APPLY_MIC("申请上麦", 5),
    REJECT_MIC("拒绝上麦",6),
    APPLY_CANCEL("取消申请",7);

    String desc;
    int value;

    RoomCmd(String desc, int value) {
        this.desc = desc;
        this.value = value;
    }
}
