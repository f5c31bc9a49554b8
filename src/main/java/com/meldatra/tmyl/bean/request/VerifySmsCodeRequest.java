package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class VerifySmsCodeRequest implements Serializable {
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
