/*
 * Carries a single cid string, fixed by the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * Description 通话挂断
 *
 */

public class CallHangUpRequest {

    private String cid;

    public CallHangUpRequest(String cid) {
        this.cid = cid;
    }
}
