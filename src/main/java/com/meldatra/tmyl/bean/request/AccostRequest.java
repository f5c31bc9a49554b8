package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

/**
 * Serializable request body carrying only the target uid, set once in the constructor.
 */
public class AccostRequest implements Serializable {
    private String uid;

    public AccostRequest(String uid) {
        this.uid = uid;
    }
}
