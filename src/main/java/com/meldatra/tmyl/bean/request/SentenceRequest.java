/*
 * Wraps one sentence string, fixed at construction, with no accessors.
 */
package com.meldatra.tmyl.bean.request;

public class SentenceRequest {
    public SentenceRequest(String sentence) {
        this.sentence = sentence;
    }

    private String sentence;
}
