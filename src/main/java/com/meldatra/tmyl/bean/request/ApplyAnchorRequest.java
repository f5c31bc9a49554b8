/*
 * Holds an inviter id and a master id, both fixed by the constructor.
 */
package com.meldatra.tmyl.bean.request;

public class ApplyAnchorRequest {
    private String inviter;
    private String master;

    public ApplyAnchorRequest(String inviter, String master) {
        this.inviter = inviter;
        this.master = master;
    }
}
