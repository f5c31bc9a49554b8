/*
 * Carries a playback command together with a room id and a song code. Each of the three fields has
 * its own setter and starts as null.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.PlayCmd;

public class SongSyncRequest {
    private String roomId;
    /**
     * @see PlayCmd
     */
    private PlayCmd cmd;
    private String songCode;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setCmd(PlayCmd cmd) {
        this.cmd = cmd;
    }

    public void setSongCode(String songCode) {
        this.songCode = songCode;
    }
}
