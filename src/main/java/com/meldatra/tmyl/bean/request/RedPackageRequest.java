/*
 * Holds one id, which is either passed to the constructor or left null by the no-argument form.
 */
package com.meldatra.tmyl.bean.request;

public class RedPackageRequest {

    private String id;

    public RedPackageRequest() {
    }

    public RedPackageRequest(String id) {
        this.id = id;
    }
}
