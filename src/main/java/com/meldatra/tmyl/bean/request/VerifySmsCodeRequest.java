/*
 * Holds a mobile and a code to check; the mobile can be read back, the code cannot.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class VerifySmsCodeRequest implements Serializable {
    private String mobile;
    private String code;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
