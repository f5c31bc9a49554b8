/*
 * Adds a single timeUsed value to whatever BaseRequest already carries.
 */
package com.meldatra.tmyl.bean.request;

public class SODownloadedRequest extends BaseRequest {
    private long timeUsed;

    public SODownloadedRequest(long timeUsed) {
        this.timeUsed = timeUsed;
    }
}
