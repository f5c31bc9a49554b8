/*
 * Event carrying the id of the call to hang up, fixed at construction.
 */
package com.meldatra.tmyl.bean.rxbus;

public class HangUpEvent {
    private String callId;

    public HangUpEvent(String callId) {
        this.callId = callId;
    }

    public String getCallId() {
        return callId;
    }
}
