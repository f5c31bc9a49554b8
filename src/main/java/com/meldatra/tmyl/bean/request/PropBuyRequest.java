/*
 * Names a prop id and an aid value, both fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

public class PropBuyRequest {

    private String pid;
    private int aid;

    public PropBuyRequest(String pid, int aid) {
        this.pid = pid;
        this.aid = aid;
    }
}
