package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.RoomMode;

/**
 * One party room listing. person is 0 when absent, and privateDatePrice may be null.
 */
public class PartyRoom {
    private String roomId;
    private RoomMode mode;
    private String roomCover;
    private String roomName;
    private int person;
    private Integer privateDatePrice;

    public String getRoomId() {
        return roomId;
    }

    public RoomMode getMode() {
        return mode;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getPerson() {
        return person;
    }

    public Integer getPrivateDatePrice() {
        return privateDatePrice;
    }
}
