/*
 * Adds an invite id, with a plain getter and setter, to the room fields inherited from
 * RoomRequest.
 */
package com.meldatra.tmyl.bean.request;

public class AcceptDateInviteRequest extends RoomRequest {
    private String inviteId;

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }
}
