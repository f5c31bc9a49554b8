/*
 * Wraps one room id given to the constructor.
 */
package com.meldatra.tmyl.bean.request;

public class NoticeUploadAvatarRequest {

    private String roomId;

    public NoticeUploadAvatarRequest(String roomId) {
        this.roomId = roomId;
    }
}
