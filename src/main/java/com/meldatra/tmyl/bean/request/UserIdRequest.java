/*
 * Carries one user id in uid, set once by the constructor.
 */
package com.meldatra.tmyl.bean.request;

public class UserIdRequest {
    public UserIdRequest(String uid) {
        this.uid = uid;
    }

    private String uid;
}
