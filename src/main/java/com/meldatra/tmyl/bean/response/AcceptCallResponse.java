package com.meldatra.tmyl.bean.response;

/**
 * Holds a call id, a token and a boxed hide-target-camera flag that may be null, so callers should
 * check it before unboxing.
 */
public class AcceptCallResponse {

    private String callId;
    private String token;

    private Boolean hideTargetCamera;

    public String getCallId() {
        return callId;
    }

    public String getToken() {
        return token;
    }

    public Boolean getHideTargetCamera() {
        return hideTargetCamera;
    }
}
