/*
 * Bundles a target id, a message type and the content for a check before sending. All three are
 * fixed by the constructor and have no accessors.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.message.content.MsgType;

public class BeforeSendCheckRequest {
    public BeforeSendCheckRequest(String targetId, MsgType msgType, String content) {
        this.targetId = targetId;
        this.msgType = msgType;
        this.content = content;
    }

    private String targetId;
    private MsgType msgType;
    private String content;
}
