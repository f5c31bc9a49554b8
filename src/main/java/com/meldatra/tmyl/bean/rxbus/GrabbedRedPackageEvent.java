/*
 * Event with two shapes. One holds a GrabRedEnvelopesResponse with isInvalid false; the other
 * holds only the invalid flag and a null response, so subscribers should check isInvalid before
 * calling getResponse.
 */
package com.meldatra.tmyl.bean.rxbus;

import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;

public class GrabbedRedPackageEvent {
    private GrabRedEnvelopesResponse response;
    private boolean isInvalid = false;

    public GrabbedRedPackageEvent(GrabRedEnvelopesResponse response) {
        this.response = response;
    }

    public GrabbedRedPackageEvent(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public GrabRedEnvelopesResponse getResponse() {
        return response;
    }
}
