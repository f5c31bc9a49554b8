/*
 * Adds a target user id alongside the room id passed up to RoomRequest.
 */
package com.meldatra.tmyl.bean.request;

public class RejectApplyRequest extends RoomRequest {

    private String targetUserId;

    public RejectApplyRequest(String roomId, String targetUserId) {
        super(roomId);
        this.targetUserId = targetUserId;
    }
}
