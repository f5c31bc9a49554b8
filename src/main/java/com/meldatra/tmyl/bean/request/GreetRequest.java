/*
 * Carries one uid, fixed by the constructor and never exposed again.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class GreetRequest implements Serializable {
    private String uid;

    public GreetRequest(String uid) {
        this.uid = uid;
    }
}
