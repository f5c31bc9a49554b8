/*
 * Holds a map from Integer keys to String values, read through getRoomTaps().
 */
package com.meldatra.tmyl.bean.response;

import java.util.Map;

public class RoomTopResponse {
    private Map<Integer, String> roomTaps;

    public Map<Integer, String> getRoomTaps() {
        return roomTaps;
    }
}
