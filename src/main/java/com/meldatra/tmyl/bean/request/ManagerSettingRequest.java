/*
 * A room id, a target user id and an int roomManager value, all fixed by the constructor and not
 * readable afterwards.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class ManagerSettingRequest implements Serializable {
    private String roomId;
    private String targetUserId;
    private int roomManager;

    public ManagerSettingRequest(String roomId, String targetUserId, int roomManager) {
        this.roomId = roomId;
        this.targetUserId = targetUserId;
        this.roomManager = roomManager;
    }
}
