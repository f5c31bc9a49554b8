/*
 * Holds the mobile and the code; the constructor takes the mobile first even though the code field
 * is declared first.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class LoginMobileRequest implements Serializable {
    private String code;
    private String mobile;

    public LoginMobileRequest(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }
}
