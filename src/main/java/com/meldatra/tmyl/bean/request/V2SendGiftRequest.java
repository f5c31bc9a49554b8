/*
 * Sends num of one gift to a uid in a room, with flags for whether the server sends the message
 * and whether the gift comes from the backpack.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class V2SendGiftRequest implements Serializable {
    private String gid;
    /**
     * Stays 0 unless setNum is called.
     */
    private int num;
    private String roomId;
    private String uid;
    /**
     * Stays false unless setSendMsgByServer is called.
     */
    private boolean sendMsgByServer;
    /** The gift is taken from the sender's backpack, not paid from coins. */
    private boolean fromBackpack;

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSendMsgByServer(boolean sendMsgByServer) {
        this.sendMsgByServer = sendMsgByServer;
    }

    public void setFromBackpack(boolean fromBackpack) {
        this.fromBackpack = fromBackpack;
    }
}
