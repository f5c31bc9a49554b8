package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class ControlMicRequest implements Serializable {
    private Void cmd;
    private String roomId;
    private int targetPosition;
    private Void targetUserId;

    public void setCmd(Void cmd) {
        this.cmd = cmd;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTargetPosition(int targetPosition) {
        this.targetPosition = targetPosition;
    }

    public void setTargetUserId(Void targetUserId) {
        this.targetUserId = targetUserId;
    }
}
