/*
 * Names a room and a target position. The position is a boxed Integer, so the constructor also
 * accepts null.
 */
package com.meldatra.tmyl.bean.request;

public class AutoInviteSwitchRequest {
    private String roomId;
    private Integer targetPosition;

    public AutoInviteSwitchRequest(String roomId, Integer targetPosition) {
        this.roomId = roomId;
        this.targetPosition = targetPosition;
    }
}
