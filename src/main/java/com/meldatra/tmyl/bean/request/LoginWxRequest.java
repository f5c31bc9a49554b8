/*
 * Adds a code and an app id, both constructor-set, to BaseRequest.
 */
package com.meldatra.tmyl.bean.request;

public class LoginWxRequest extends BaseRequest {

    private String code;
    private String appId;

    public LoginWxRequest(String code, String appId) {
        this.code = code;
        this.appId = appId;
    }
}
