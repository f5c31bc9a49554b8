/*
 * Holds one DatingType, set by the constructor and exposed by no getter.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.DatingType;

public class GetDefaultBgPicRequest {
    private DatingType type;

    public GetDefaultBgPicRequest(DatingType type) {
        this.type = type;
    }
}
