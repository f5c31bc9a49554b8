/*
 * Holds a NoviceType that can be read and replaced after construction through its getter and
 * setter.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.NoviceType;

public class HostTeamRequest {
    private NoviceType noviceType;

    public HostTeamRequest(NoviceType noviceType) {
        this.noviceType = noviceType;
    }

    public NoviceType getNoviceType() {
        return noviceType;
    }

    public void setNoviceType(NoviceType noviceType) {
        this.noviceType = noviceType;
    }
}
