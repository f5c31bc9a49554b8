/*
 * Sends a song command for a song code in a room: order, skip, remove or pin to top. Each of the
 * three fields is set by its own setter.
 */
package com.meldatra.tmyl.bean.request;

public class SongOperateRequest {

    public enum OpCmd {
        ORDER("点歌"),
        NEXT("切歌"),
        REMOVE("移除"),
        TOP("置顶");

        /**
         * A label only; the enum has no getter for it.
         */
        String desc;

        OpCmd(String desc) {
            this.desc = desc;
        }
    }

    private String roomId;
    private OpCmd cmd;
    private String songCode;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }


    public void setCmd(OpCmd cmd) {
        this.cmd = cmd;
    }

    public void setSongCode(String songCode) {
        this.songCode = songCode;
    }
}
