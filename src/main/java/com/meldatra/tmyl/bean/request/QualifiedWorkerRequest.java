package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

/** The host to bind as a teacher (user/v1/bindQualifiedWorker); the list asks with none. */
public class QualifiedWorkerRequest implements Serializable {
    /**
     * Stays null unless setUserId is called.
     */
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
