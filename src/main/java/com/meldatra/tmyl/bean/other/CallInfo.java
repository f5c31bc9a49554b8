/*
 * Holds the state of one call: its source, type and channel, two server responses about it, the
 * caller and receiver ids, and the moment the call became active. The other party and whether the
 * local user placed the call are worked out by comparing callerId with the id of the user held by
 * UserManager. Elapsed time only counts once setCallActiveTime has been given a start time.
 */
package com.meldatra.tmyl.bean.other;

import android.text.TextUtils;

import com.meldatra.tmyl.bean.emums.CallChannel;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.response.CallInfoResponse;
import com.meldatra.tmyl.bean.response.SwCallInfo;
import com.meldatra.tmyl.comm.UserManager;

public class CallInfo {

    /**
     * Starts as UNKNOWN rather than null, so readers get a value before setCallSource is called.
     */
    private CallSource callSource = CallSource.UNKNOWN;

    public CallSource getCallSource() {
        return callSource;
    }

    public void setCallSource(CallSource callSource) {
        this.callSource = callSource;
    }

    private CallType callType;
    private CallChannel callChannel;

    /**
     * 下边请求数据
     */
    private CallInfoResponse callInfo;
    private SwCallInfo swCallInfo;

    /**
     * 主叫和被叫用户id
     */
    private String callerId;
    private String receiverId;

    /**
     * 通话有效时间
     */
    private long callActiveTime;

    public CallInfoResponse getCallInfo() {
        return callInfo;
    }

    public void setCallInfoResponse(CallInfoResponse callInfo) {
        this.callInfo = callInfo;
    }

    public SwCallInfo getSwCallInfo() {
        // Never returns null. When nothing was set, a fresh SwCallInfo with two null arguments is
        // built on every call, so changes made to that object are not kept.
        return swCallInfo == null ? new SwCallInfo(null, null) : swCallInfo;
    }

    public void setSwCallInfo(SwCallInfo swCallInfo) {
        this.swCallInfo = swCallInfo;
    }

    public CallType getCallType() {
        return callType;
    }

    public void setCallType(CallType callType) {
        this.callType = callType;
    }

    public String getCallerId() {
        return callerId;
    }

    /**
     * Caller and receiver are always set together; getTargetId and isCaller both depend on them.
     */
    public void updateCallUser(String callerId, String receiverId) {
        this.callerId = callerId;
        this.receiverId = receiverId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    /**
     * With callerId "A" and receiverId "B", a local user "A" gets "B" and any other local user
     * gets "A".
     */
    public String getTargetId() {
        if (TextUtils.equals(callerId, UserManager.getInstance().getUser().getId())) {
            return receiverId;
        } else {
            return callerId;
        }
    }

    public boolean isCaller() {
        return TextUtils.equals(callerId, UserManager.getInstance().getUser().getId());
    }

    public void setCallActiveTime(long callActiveTime) {
        this.callActiveTime = callActiveTime;
    }

    public CallChannel getCallChannel() {
        return callChannel;
    }

    public void setCallChannel(CallChannel callChannel) {
        this.callChannel = callChannel;
    }

    /**
     * A start time of 0 means the call never became active and yields 0. Otherwise, with a start
     * of 10000 ms and a current time of 75500 ms, integer division gives 65 seconds.
     */
    public int getCallTime() {
        return callActiveTime == 0 ? 0 : (int) ((System.currentTimeMillis() - callActiveTime) / 1000);
    }
}
