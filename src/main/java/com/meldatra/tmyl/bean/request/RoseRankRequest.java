/*
 * Holds a refresh flag, a room id and a uid; unlike PagerRequest, setting refresh here changes no
 * page number.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class RoseRankRequest implements Serializable {
    private boolean refresh;
    private String roomId;
    private String uid;

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
