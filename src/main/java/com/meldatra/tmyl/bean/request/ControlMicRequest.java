/*
 * A mic command for a room: the command, the room id, and an optional target seat and target user,
 * each set through its own setter.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.MicCmd;

import java.io.Serializable;

public class ControlMicRequest implements Serializable {
    private MicCmd cmd;
    private String roomId;
    /**
     * Boxed so it stays null when unset, where a primitive int would default to 0.
     */
    private Integer targetPosition;
    private String targetUserId;

    public void setCmd(MicCmd cmd) {
        this.cmd = cmd;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTargetPosition(Integer targetPosition) {
        this.targetPosition = targetPosition;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }
}
