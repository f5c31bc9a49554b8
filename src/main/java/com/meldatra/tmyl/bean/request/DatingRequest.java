/*
 * Adds a DatingType to the PagerRequest fields. It stays null until setType is called.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.DatingType;

public class DatingRequest extends PagerRequest {
    private DatingType type;

    public DatingType getType() {
        return type;
    }

    public void setType(DatingType type) {
        this.type = type;
    }


}
