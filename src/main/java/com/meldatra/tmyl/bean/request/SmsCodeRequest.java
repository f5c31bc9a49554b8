/*
 * Carries one mobile number, set once by the constructor and never exposed.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class SmsCodeRequest implements Serializable {
    private String mobile;

    public SmsCodeRequest(String mobile) {
        this.mobile = mobile;
    }
}
