/*
 * Holds a list of anchor ids; the getter and setter hand over the same list reference.
 */
package com.meldatra.tmyl.bean.request;

import java.util.List;

public class LiveRequest {

    private List<String> existAnchorIds;

    public List<String> getExistAnchorIds() {
        return existAnchorIds;
    }

    public void setExistAnchorIds(List<String> existAnchorIds) {
        this.existAnchorIds = existAnchorIds;
    }
}
