/*
 * Adds a title to the fields inherited from OpenRoomRequestV2.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class OpenRoomRequest extends OpenRoomRequestV2 implements Serializable {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
