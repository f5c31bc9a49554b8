/*
 * Room-scoped request carrying a target user id, which stays null until setTargetId is called.
 */
package com.meldatra.tmyl.bean.request;

public class ApplyCancelRequest extends RoomRequest {

    private String targetId;

    public ApplyCancelRequest(String roomId) {
        super(roomId);
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

}
