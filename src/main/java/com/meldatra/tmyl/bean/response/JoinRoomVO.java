/*
 * Carries a room id and its RoomMode, exposed through getters only.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.RoomMode;

public class JoinRoomVO {

    private String id;

    private RoomMode mode;

    public String getId() {
        return id;
    }

    public RoomMode getMode() {
        return mode;
    }

}
