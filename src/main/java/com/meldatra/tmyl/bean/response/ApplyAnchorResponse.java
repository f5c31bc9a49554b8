/*
 * Carries a single VerifyState through a getter and a setter; it is null until set or filled from
 * outside.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.VerifyState;

public class ApplyAnchorResponse {

    public VerifyState getState() {
        return state;
    }

    public void setState(VerifyState state) {
        this.state = state;
    }

    private VerifyState state;
}
