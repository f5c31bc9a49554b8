/*
 * Holds a title, a subtitle, a conditions text and a list of content lines, all read-only.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class TvWallNewsRecordsResponse implements Serializable {
    private String conditions;
    /**
     * getContents hands back this same list reference, so a caller's changes to it show up here
     * too.
     */
    private List<String> contents;
    private String subtitle;
    private String title;

    public String getConditions() {
        return conditions;
    }

    public List<String> getContents() {
        return contents;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
