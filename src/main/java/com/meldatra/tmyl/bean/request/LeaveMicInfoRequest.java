/*
 * Room id and scene number, both read-write.
 */
package com.meldatra.tmyl.bean.request;

public class LeaveMicInfoRequest {

    private String roomId;
    /**
     * Boxed Integer, so it is null until setSceneNo is called rather than defaulting to 0.
     */
    private Integer sceneNo;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public Integer getSceneNo() {
        return sceneNo;
    }

    public void setSceneNo(Integer sceneNo) {
        this.sceneNo = sceneNo;
    }
}
