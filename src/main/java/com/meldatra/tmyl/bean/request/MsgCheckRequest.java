/*
 * Pairs a recipient uid with message content, both fixed by the constructor.
 */
package com.meldatra.tmyl.bean.request;

public class MsgCheckRequest {
    private String toUid;
    private String content;

    public MsgCheckRequest(String toUid, String content) {
        this.toUid = toUid;
        this.content = content;
    }
}
