/*
 * A single item pairing an icon string with a title.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class InterestsData implements Serializable {
    private String icon;
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
