/*
 * Adds a RoomMode to the PagerRequest fields.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RoomMode;

public class DateList3PRequest extends PagerRequest {

    private RoomMode mode;

    public DateList3PRequest(RoomMode mode) {
        super();
        this.mode = mode;
    }

    /**
     * Leaves mode null until setMode is called, unlike the one-argument constructor.
     */
    public DateList3PRequest() {
        super();
    }

    public void setMode(RoomMode mode) {
        this.mode = mode;
    }
}
