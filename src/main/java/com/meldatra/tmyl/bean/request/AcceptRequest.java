/*
 * Collects the identifiers and enums of one call being answered. Every field is write-only: each
 * is set by its own setter after the no-argument constructor, and no accessor reads it back. The
 * class does not extend BaseRequest, so it inherits none of the device fields.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.CallChannel;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;

/**
 * Description 接听
 *
 */

public class AcceptRequest  {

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
     * Declared after the other setters but set the same way; it stays null until setCallChannel is
     * called.
     */
    private CallChannel callChannel;

    public void setCallChannel(CallChannel callChannel) {
        this.callChannel = callChannel;
    }
}
