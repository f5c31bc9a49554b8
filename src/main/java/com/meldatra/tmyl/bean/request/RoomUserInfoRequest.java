/*
 * Holds a room id and a user id, both set once in the constructor and never readable through
 * accessors.
 */
package com.meldatra.tmyl.bean.request;

public class RoomUserInfoRequest {
    public RoomUserInfoRequest(String rid, String uid) {
        this.rid = rid;
        this.uid = uid;
    }

    private String rid;

    private String uid;
}
