/*
 * Wraps one cid string, fixed at construction and never changed.
 */
package com.meldatra.tmyl.bean.request;

/**
 * Description 预判是否需要挂断
 */

public class CheckNeedHangUpRequest {

    private String cid;

    public CheckNeedHangUpRequest(String cid) {
        this.cid = cid;
    }
}
