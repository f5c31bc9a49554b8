package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

/** Cancels the signed-in account: the code of the SMS that user/v1/getCancelSmsCode sent to its bound phone. */
public class CancelAccountRequest implements Serializable {
    private String code;

    /**
     * This is the only place the code is set, and nothing here rejects a null or empty value.
     */
    public CancelAccountRequest(String code) {
        this.code = code;
    }
}
