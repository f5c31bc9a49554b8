/*
 * Carries one user id, set in the constructor, with no way to read or change it.
 */
package com.meldatra.tmyl.bean.request;

public class SimpleInfoRequest {
    public SimpleInfoRequest(String userId) {
        this.userId = userId;
    }

    private String userId;
}
