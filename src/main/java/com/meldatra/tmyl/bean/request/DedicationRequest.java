/*
 * Adds a noviceId, with a getter and a setter, to the PagerRequest fields.
 */
package com.meldatra.tmyl.bean.request;

public class DedicationRequest extends PagerRequest {
    private String noviceId;

    public String getNoviceId() {
        return noviceId;
    }

    public void setNoviceId(String noviceId) {
        this.noviceId = noviceId;
    }
}
