/*
 * Call-status message sent over the websocket while a call is active: the caller fills call id,
 * channel, type and duration, and the inherited toString produces JSON tagged "ws:InCallMsg".
 */
package com.meldatra.tmyl.bean.ws;

import com.meldatra.tmyl.bean.emums.CallChannel;
import com.meldatra.tmyl.bean.emums.CallType;

public class InCallMsg extends BaseSocketMsg {

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setCallChannel(CallChannel callChannel) {
        this.callChannel = callChannel;
    }

    public void setCallType(CallType callType) {
        this.callType = callType;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    private String callId;
    private CallChannel callChannel;
    private CallType callType;
    /**
     * Its unit depends on the caller: WebSocketManager stores either the call's own time or the
     * milliseconds elapsed since the call session started.
     */
    private long duration;

    @Override
    public String getType() {
        return "ws:InCallMsg";
    }
}
