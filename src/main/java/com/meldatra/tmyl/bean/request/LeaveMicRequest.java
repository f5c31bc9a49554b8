/*
 * Room id and target seat position, set by the constructor and still changeable through setters.
 */
package com.meldatra.tmyl.bean.request;

public class LeaveMicRequest {
    private String roomId;
    /**
     * Primitive int with no range check, so any value, 0 or negative included, is kept as given.
     */
    private int targetPosition;

    public LeaveMicRequest(String roomId, int targetPosition) {
        this.roomId = roomId;
        this.targetPosition = targetPosition;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getTargetPosition() {
        return targetPosition;
    }

    public void setTargetPosition(int targetPosition) {
        this.targetPosition = targetPosition;
    }
}
