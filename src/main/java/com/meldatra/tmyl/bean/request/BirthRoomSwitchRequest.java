/*
 * Pairs a room id with a SwitchType. Both are set once by the constructor and never changed.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.SwitchType;

public class BirthRoomSwitchRequest {
    private String roomId;
    private SwitchType type;

    public BirthRoomSwitchRequest(String roomId, SwitchType type) {
        this.roomId = roomId;
        this.type = type;
    }
}
