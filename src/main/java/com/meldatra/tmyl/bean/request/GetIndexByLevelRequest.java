/*
 * Carries one HostLevel passed to the constructor; nothing in this class can change or read it.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.HostLevel;

public class GetIndexByLevelRequest {
    private HostLevel hostLevel;

    public GetIndexByLevelRequest(HostLevel hostLevel) {
        this.hostLevel = hostLevel;
    }
}
