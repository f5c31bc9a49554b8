/*
 * Paged listing request filtered by a PropType, which stays null until setPropType is called.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.PropType;

public class PropRequest extends PagerRequest {

    private PropType propType;

    public void setPropType(PropType propType) {
        this.propType = propType;
    }
}
