/*
 * Wraps the list of WishGiftInfo entries to submit; the getter and setter pass the same list
 * reference in and out.
 */
package com.meldatra.tmyl.bean.request;

import java.util.List;

public class WishGiftRequest {
    List<WishGiftInfo> myWishesRequest;

    public List<WishGiftInfo> getMyWishesRequest() {
        return myWishesRequest;
    }

    public void setMyWishesRequest(List<WishGiftInfo> myWishesRequest) {
        this.myWishesRequest = myWishesRequest;
    }
}
