/*
 * Paged request for the gift wall of the user id given at construction.
 */
package com.meldatra.tmyl.bean.request;

public class GiftWallRequest extends PagerRequest {

    private String uid;

    public GiftWallRequest(String uid) {
        this.uid = uid;
    }
}
