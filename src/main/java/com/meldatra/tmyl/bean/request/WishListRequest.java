/*
 * Carries one anchor id with a getter and a setter; it is null until set.
 */
package com.meldatra.tmyl.bean.request;

public class WishListRequest {
    private String anchorId;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
