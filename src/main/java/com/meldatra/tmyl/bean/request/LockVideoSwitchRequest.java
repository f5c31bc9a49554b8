/*
 * Room id and a boxed target position, both fixed by the constructor; the position may be null.
 */
package com.meldatra.tmyl.bean.request;

public class LockVideoSwitchRequest {
    private String roomId;
    private Integer targetPosition;

    public LockVideoSwitchRequest(String roomId, Integer targetPosition) {
        this.roomId = roomId;
        this.targetPosition = targetPosition;
    }
}
