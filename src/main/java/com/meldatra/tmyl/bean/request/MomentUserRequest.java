/*
 * Carries one uid, written through a setter and never read back.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class MomentUserRequest implements Serializable {
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }
}
