/*
 * Holds the details of a ringing call: its id, the caller and callee ids, and the call type,
 * source and channel enums. Values are set only through setters, because the class has no getters
 * and no constructor arguments, so any field never set stays null.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.CallChannel;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;

public class RingingRequest {

    private String callId;
    private CallType callType;
    private String fromId;
    private String toId;
    private CallSource callSource;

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

    /**
     * Declared after the setters, but it belongs to the same payload as the other fields.
     */
    private CallChannel callChannel;

    public void setCallChannel(CallChannel callChannel) {
        this.callChannel = callChannel;
    }
}
