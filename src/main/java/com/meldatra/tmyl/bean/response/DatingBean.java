/*
 * A dating list item: id and type as strings, plus hasApply, which can only be written, not read.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class DatingBean implements Serializable {
    private String id;
    private String type;
    private boolean hasApply;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setHasApply(boolean hasApply) {
        this.hasApply = hasApply;
    }
}
