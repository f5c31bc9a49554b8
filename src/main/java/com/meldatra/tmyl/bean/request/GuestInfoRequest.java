/*
 * Wraps one uid given to the constructor, with no accessor.
 */
package com.meldatra.tmyl.bean.request;

public class GuestInfoRequest {

    private String uid;

    public GuestInfoRequest(String uid) {
        this.uid = uid;
    }
}
