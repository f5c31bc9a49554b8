/*
 * Mutable holder describing a hang-up: call id, call type, both party ids, call source, a reason
 * code and a time value, each filled through its own setter.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;

/**
 * 挂断请求
 */
public class HangUpRequest {
    private String callId;

    private CallType callType;

    private String fromId;

    private String toId;

    private CallSource callSource;

    // 取消来电原因
    private int reasonCode;

    /**
     * Plain int with no unit stated in this class; it stays 0 when setTime is never called.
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

    /**
     * A request built without this call carries a reason code of 0.
     */
    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
