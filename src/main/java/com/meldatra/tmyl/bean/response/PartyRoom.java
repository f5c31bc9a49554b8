package com.meldatra.tmyl.bean.response;

/**
 * One party room listing. person is 0 when absent, and privateDatePrice may be null. Room id, mode
 * and private date price are DateUser's, so the room date list shows it.
 */
public class PartyRoom extends DateUser {
    private String roomCover;
    private String roomName;
    private int person;

    public String getRoomCover() {
        return roomCover;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getPerson() {
        return person;
    }
}
