/*
 * Adds a room id, set once at construction, to the PagerRequest fields.
 */
package com.meldatra.tmyl.bean.request;

public class ApplyListRequest extends PagerRequest {
    private String roomId;
    public ApplyListRequest(String roomId){
        super();
        this.roomId = roomId;
    }

}
