/*
 * Wraps a single code string, set only through the constructor and never read back.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class ConfirmInviteCodeRequest implements Serializable {
    private String code;

    public ConfirmInviteCodeRequest(String code) {
        this.code = code;
    }
}
