/*
 * Holds a read-only description, icon and title; nothing in this class assigns them, so each stays
 * null until set from outside.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class SVipBottomVO implements Serializable {
    private String desc;
    private String icon;
    private String title;

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
