/*
 * Holds one gift pack item's read-only icon and title strings.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class FirstGiftPackVO implements Serializable {
    private String icon;
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
