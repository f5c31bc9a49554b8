/*
 * Adds a constructor-set uid to the paging fields inherited from PagerRequest.
 */
package com.meldatra.tmyl.bean.request;

public class GuestLikeRequest extends PagerRequest {

    private String uid;

    public GuestLikeRequest(String uid) {
        this.uid = uid;
    }
}
