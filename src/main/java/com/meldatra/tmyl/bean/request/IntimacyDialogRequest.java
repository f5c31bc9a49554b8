/*
 * Carries only a target user id, set once by the constructor.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class IntimacyDialogRequest implements Serializable {
    private String targetUserId;

    public IntimacyDialogRequest(String targetUserId) {
        this.targetUserId = targetUserId;
    }
}
