/*
 * Pairs a title string with an int res value. Both are read-only.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class RoomToolkBean implements Serializable {
    private int res;
    private String title;

    public int getRes() {
        return res;
    }

    public String getTitle() {
        return title;
    }
}
