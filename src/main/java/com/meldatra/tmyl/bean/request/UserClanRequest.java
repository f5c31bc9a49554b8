/*
 * Carries one target user id, fixed at construction, with no accessors.
 */
package com.meldatra.tmyl.bean.request;

public class UserClanRequest {

    public UserClanRequest(String targetId) {
        this.targetId = targetId;
    }

    private String targetId;
}
