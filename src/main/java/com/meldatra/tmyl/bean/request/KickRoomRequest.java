/*
 * Adds the target user id to the room id kept by RoomRequest.
 */
package com.meldatra.tmyl.bean.request;

public class KickRoomRequest extends RoomRequest {
    private String targetUserId;

    public KickRoomRequest(String roomId, String targetUserId) {
        super(roomId);
        this.targetUserId = targetUserId;
    }
}
