/*
 * Carries one QueryType, given to the constructor and not readable here.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.QueryType;

public class InviteDataListRequest {

    private QueryType type;

    public InviteDataListRequest(QueryType type) {
        this.type = type;
    }
}
