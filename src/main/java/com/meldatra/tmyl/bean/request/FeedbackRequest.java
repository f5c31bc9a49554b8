/*
 * Carries only the feedback text and does not extend BaseRequest.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class FeedbackRequest implements Serializable {
    private String content;

    public FeedbackRequest(String content) {
        this.content = content;
    }
}
