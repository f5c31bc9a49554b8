/*
 * Holds a call type, a target id and a CallSource, each set by its own setter after the
 * no-argument constructor. No field can be read back, and any field left unset stays null.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;

/**
 * Description 下行请求
 *
 */

public class CallRequest  {

    /**
     * callType : AUDIO
     * targetId : string
     */

    private CallType callType;
    private String targetId;
    private CallSource callSource;

    public void setCallType(CallType callType) {
        this.callType = callType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setCallSource(CallSource callSource) {
        this.callSource = callSource;
    }
}
