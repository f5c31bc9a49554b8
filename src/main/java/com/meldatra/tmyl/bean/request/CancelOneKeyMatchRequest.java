/*
 * Carries a single primitive flag, so it is always true or false and never null.
 */
package com.meldatra.tmyl.bean.request;

public class CancelOneKeyMatchRequest {
    private boolean noFaceWarning;

    public CancelOneKeyMatchRequest(boolean noFaceWarning) {
        this.noFaceWarning = noFaceWarning;
    }
}
