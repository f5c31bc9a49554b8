/*
 * Serializable pair of a call id and a token, set only by the constructor; there are no setters to
 * change them afterwards.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class SwCallInfo implements Serializable {
    private String callId;
    private String token;

    public SwCallInfo(String callId, String token) {
        this.callId = callId;
        this.token = token;
    }

    public String getCallId() {
        return callId;
    }

    public String getToken() {
        return token;
    }
}
