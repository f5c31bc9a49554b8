package com.meldatra.tmyl.bean.request;

public class PriDateCostRequest {
    private String roomId;

    /**
     * roomId is fixed at construction.
     */
    public PriDateCostRequest(String roomId) {
        this.roomId = roomId;
    }
}
