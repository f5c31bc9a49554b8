/*
 * Carries an invitation flag and a message, both read through getters.
 */
package com.meldatra.tmyl.bean.response;

public class CallSendInvitationResponse {

    private boolean invitation;
    private String msg;

    public boolean isInvitation() {
        return invitation;
    }

    public String getMsg() {
        return msg;
    }

}
