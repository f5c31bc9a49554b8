/*
 * Names a family id, a room id and the invited user's id. All three start null and are set
 * separately, with no constructor arguments or checks.
 */
package com.meldatra.tmyl.bean.request;

public class InvitationUserJoinRoomRequest {

    private String familyId;
    private String roomId;
    private String invitationUserId;

    public void setInvitationUserId(String invitationUserId) {
        this.invitationUserId = invitationUserId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
