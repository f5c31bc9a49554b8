/*
 * Carries only a room id, set once by the constructor.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class ManagerListRequest implements Serializable {
    private String roomId;

    public ManagerListRequest(String roomId) {
        this.roomId = roomId;
    }
}
