/*
 * Wraps one boxed Boolean, so the constructor accepts null as well as true or false.
 */
package com.meldatra.tmyl.bean.request;

public class CloseHundredResponsesRequest {
    private Boolean closeHundredResponses;

    public CloseHundredResponsesRequest(Boolean closeHundredResponses) {
        this.closeHundredResponses = closeHundredResponses;
    }
}
