/*
 * Names a call and whether its camera is enabled; both values are fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

public class CameraSwitchRequest {

    private String callId;
    private boolean enable;

    public CameraSwitchRequest(String callId, boolean enable) {
        this.callId = callId;
        this.enable = enable;
    }

    /**
     * For example, callId "c1" and enable true print as CameraSwitchRequest{callId='c1',
     * enable=true}.
     */
    @Override
    public String toString() {
        return "CameraSwitchRequest{" +
                "callId='" + callId + '\'' +
                ", enable=" + enable +
                '}';
    }
}
