/*
 * Holds one message count, set at construction and changeable later.
 */
package com.meldatra.tmyl.bean.rxbus;

public class UnreadMsgEvent {
    /**
     * Package-private, so same-package code can also write it without the setter.
     */
    int messageCount;

    public UnreadMsgEvent(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getMessageCount() {
        return this.messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}
