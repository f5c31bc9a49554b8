package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class RoomListResponse implements Serializable {
    private List<Void> list;
    private boolean last;
    private Void autoJoinRoom;
    private List<Void> roomLives;

    public List<Void> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }

    public Void getAutoJoinRoom() {
        return autoJoinRoom;
    }

    public List<Void> getRoomLives() {
        return roomLives;
    }
}
