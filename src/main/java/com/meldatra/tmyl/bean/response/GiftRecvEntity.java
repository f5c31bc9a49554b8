/*
 * Read-only row of an icon, a title and an int cnt that defaults to 0.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class GiftRecvEntity implements Serializable {
    private int cnt;
    private String icon;
    private String title;

    public int getCnt() {
        return cnt;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
