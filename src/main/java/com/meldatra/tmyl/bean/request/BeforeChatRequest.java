/*
 * Holds a target id and a ChatSource. The constructor fixes both, and neither has an accessor.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.ChatSource;

public class BeforeChatRequest{
    private String targetId;
    private ChatSource chatSource;

    public BeforeChatRequest(String targetId, ChatSource chatSource) {
        this.targetId = targetId;
        this.chatSource = chatSource;
    }
}
