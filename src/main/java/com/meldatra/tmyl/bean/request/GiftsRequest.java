package com.meldatra.tmyl.bean.request;

/**
 * The uid is set once here and has no accessor or setter.
 */
public class GiftsRequest {

    private String uid;

    public GiftsRequest(String uid) {
        this.uid = uid;
    }
}
