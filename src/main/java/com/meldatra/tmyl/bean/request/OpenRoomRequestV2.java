/*
 * Carries a RoomMode and a private-mode flag. The flag is a boxed Boolean that stays null until
 * set, so an unset flag differs from false.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RoomMode;

public class OpenRoomRequestV2 {

    private RoomMode mode;
    private Boolean privateMode;

    public RoomMode getMode() {
        return mode;
    }

    public void setMode(RoomMode mode) {
        this.mode = mode;
    }

    public Boolean getPrivateMode() {
        return privateMode;
    }

    public void setPrivateMode(Boolean privateMode) {
        this.privateMode = privateMode;
    }
}
