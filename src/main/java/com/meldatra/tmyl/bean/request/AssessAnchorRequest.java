package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

/**
 * Write-only request body holding a room id and an int score, set through setters and never read
 * back here.
 */
public class AssessAnchorRequest implements Serializable {
    private String roomId;
    private int score;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
