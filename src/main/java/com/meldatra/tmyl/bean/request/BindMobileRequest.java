/*
 * Holds a mobile number and a code, both filled through setters; no getters read them back.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class BindMobileRequest implements Serializable {
    private String mobile;
    private String code;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
