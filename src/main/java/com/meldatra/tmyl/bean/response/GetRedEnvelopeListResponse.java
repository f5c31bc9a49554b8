/*
 * Wraps a list of GetRedEnvelopeResponse entries. It also has a setter, so callers can replace the
 * list after creation.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class GetRedEnvelopeListResponse implements Serializable {

    private List<GetRedEnvelopeResponse> redEnvelopeResponses;

    public List<GetRedEnvelopeResponse> getRedEnvelopeResponses() {
        return redEnvelopeResponses;
    }

    /**
     * Stores the given reference directly, null included.
     */
    public void setRedEnvelopeResponses(List<GetRedEnvelopeResponse> redEnvelopeResponses) {
        this.redEnvelopeResponses = redEnvelopeResponses;
    }
}
