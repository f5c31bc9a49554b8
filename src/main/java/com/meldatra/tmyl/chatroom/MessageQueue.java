package com.meldatra.tmyl.chatroom;

import io.rong.imlib.model.Message;

import java.util.LinkedList;

/**
 * Messages waiting for their banner, shown one after another in arrival order.
 */
public class MessageQueue {

    /**
     * poll rather than remove, so an empty queue gives null instead of throwing.
     */
    private final LinkedList<Message> messages = new LinkedList<>();

    public synchronized void add(Message message) {
        messages.add(message);
    }

    //取出下一条，没有时为null
    public synchronized Message next() {
        return messages.poll();
    }
}
