/*
 * Carries one user id, fixed at construction, with no accessors.
 */
package com.meldatra.tmyl.bean.request;

public class AddFriendRequest {
    private String uid;

    public AddFriendRequest(String uid) {
        this.uid = uid;
    }
}
