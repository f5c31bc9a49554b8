/*
 * Carries a room id and one game command (start, next stage or end) for that room; each command
 * also supplies a confirmation title and prompt text.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.chatroom.RoomManager;

/**
 * 房间游戏操作
 */
public class RoomGameOperateRequest extends RoomRequest {

    public enum OpCmd {
        START("开始游戏", "确定开始游戏吗？"),
        NEXT("下一环节", "确定进入下一环节？"),
        END("结束游戏", "确定结束游戏吗?");

        String title;
        String desc;

        OpCmd(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            // For END while the current room is in BECKONING mode, the prompt becomes a warning
            // that players' heart values are cleared. The mode is read from RoomManager's current
            // room on every call, not stored.
            if (this == END && RoomManager.getInstance().getCurrentRoom().getMode() == RoomMode.BECKONING) {
                return "结束游戏将回到准备阶段并将玩家的心动值清零，是否确认";
            }
            return desc;
        }
    }

    private OpCmd cmd;

    public RoomGameOperateRequest(String roomId, OpCmd cmd) {
        super(roomId);
        this.cmd = cmd;
    }


}
