/*
 * Paged request filtered by one user id, which is null until setUserId is called.
 */
package com.meldatra.tmyl.bean.request;

public class AuctionRecordRequest extends PagerRequest {

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
