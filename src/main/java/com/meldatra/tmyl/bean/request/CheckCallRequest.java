/*
 * Has the call fields of AcceptRequest without the channel, plus an int time. All fields are
 * written through setters and none has a getter.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;

public class CheckCallRequest {

    /**
     * callId : string
     * callType : AUDIO
     * fromId : string
     * toId : string
     */

    private String callId;
    private CallType callType;
    private String fromId;
    private String toId;
    private CallSource callSource;
    /**
     * A primitive int, so an unset time reads as 0 rather than null.
     */
    private int time;

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setCallType(CallType callType) {
        this.callType = callType;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setCallSource(CallSource callSource) {
        this.callSource = callSource;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
