/*
 * One list of RoomCoverVO entries with a last flag, plus an autoJoinRoom JoinRoomVO and a
 * roomLives list of RoomFriends. Each reference may be null when absent, and last reads false when
 * unset.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RoomCoverVO;

import java.io.Serializable;
import java.util.List;

public class RoomListResponse implements Serializable {
    private List<RoomCoverVO> list;
    private boolean last;
    private JoinRoomVO autoJoinRoom;
    private List<RoomFriends> roomLives;

    public List<RoomCoverVO> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }

    public JoinRoomVO getAutoJoinRoom() {
        return autoJoinRoom;
    }

    public List<RoomFriends> getRoomLives() {
        return roomLives;
    }
}
