/*
 * Carries a uid plus an optional GiftVersion.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.GiftVersion;

public class GiftsRequest {

    private String uid;
    private GiftVersion giftVersion;

    /**
     * giftVersion stays null when this constructor is used; the two-argument one sets it.
     */
    public GiftsRequest(String uid) {
        this.uid = uid;
    }

    public GiftsRequest(String uid, GiftVersion giftVersion) {
        this.uid = uid;
        this.giftVersion = giftVersion;
    }
}
