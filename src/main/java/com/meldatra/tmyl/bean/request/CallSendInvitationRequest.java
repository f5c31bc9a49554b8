/*
 * Request body holding only the id of the user being invited, which is fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

public class CallSendInvitationRequest {

    private String invitationUserId;

    public CallSendInvitationRequest(String invitationUserId) {
        this.invitationUserId = invitationUserId;
    }
}
