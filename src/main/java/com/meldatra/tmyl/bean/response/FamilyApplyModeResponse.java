/*
 * Holds one message string, read through getMessage.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class FamilyApplyModeResponse implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }
}
