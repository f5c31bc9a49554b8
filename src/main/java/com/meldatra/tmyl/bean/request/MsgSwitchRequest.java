/*
 * Wraps one MsgSwitchType; the field is package-private rather than private.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.MsgSwitchType;

public class MsgSwitchRequest {

    MsgSwitchType type;

    public MsgSwitchRequest(MsgSwitchType type) {
        this.type = type;
    }
}
