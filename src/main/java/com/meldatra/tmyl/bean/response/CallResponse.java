/*
 * Holds the result of a call request: an unlock flag, tip objects, the call channel, follow text
 * and call info, all read through getters. Two fields carry defaults that stay in place until a
 * value is written.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.CallChannel;

import java.io.Serializable;

public class CallResponse implements Serializable {

    /**
     * Defaults to true, so the flag reads unlocked when no value is set.
     */
    private boolean intimacyUnlock = true;

    private Tip intimacyTip;
    private CallChargeTip callChargeTip;
    /**
     * Defaults to CallChannel.RY when no channel is set.
     */
    private CallChannel callChannel = CallChannel.RY;
    private FollowDes followDes;
    private SwCallInfo swCallInfo;

    public boolean isIntimacyUnlock() {
        return intimacyUnlock;
    }

    public Tip getIntimacyTip() {
        return intimacyTip;
    }

    public CallChargeTip getCallChargeTip(){
        return callChargeTip;
    }

    public CallChannel getCallChannel(){
        return callChannel;
    }

    public FollowDes getFollowDes() {
        return followDes;
    }

    public SwCallInfo getSwCallInfo() {
        // Never returns null: a missing value yields a new SwCallInfo built with two nulls on each
        // call, so edits to it are not kept.
        return swCallInfo == null ? new SwCallInfo(null,null) : swCallInfo;
    }

    public class Tip implements Serializable {

        private String title;
        private String text;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

    }
}
