/*
 * Pairs an answer id with a target id; both are fixed by the constructor and no accessor exposes
 * them.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class ChooseAnswerRequest implements Serializable {
    private String answerId;
    private String targetId;

    public ChooseAnswerRequest(String answerId, String targetId) {
        this.answerId = answerId;
        this.targetId = targetId;
    }
}
