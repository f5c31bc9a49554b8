/*
 * Wraps a single uid set by the constructor; nothing in this class reads it back.
 */
package com.meldatra.tmyl.bean.request;

public class DealFriendApplyRequest {
    private String uid;

    public DealFriendApplyRequest(String uid) {
        this.uid = uid;
    }
}
