/*
 * Names a user id and a cancel flag that picks the direction of the follow action; both are set at
 * construction.
 */
package com.meldatra.tmyl.bean.request;

public class FollowRequest {

    private String uid;
    private boolean cancel;

    public FollowRequest(String uid, boolean cancel) {
        this.uid = uid;
        this.cancel = cancel;
    }
}
