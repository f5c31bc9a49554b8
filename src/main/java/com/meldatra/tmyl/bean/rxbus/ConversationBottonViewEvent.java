/*
 * Carries one MessageContent from the messaging library; with no constructor or setter here, it
 * stays null unless filled from outside.
 */
package com.meldatra.tmyl.bean.rxbus;

import io.rong.imlib.model.MessageContent;

import java.io.Serializable;

public class ConversationBottonViewEvent implements Serializable {
    private MessageContent messageContent;

    public MessageContent getMessageContent() {
        return messageContent;
    }
}
