/*
 * Immutable pair of an id and a join flag, both fixed by the constructor with no setters.
 */
package com.meldatra.tmyl.bean.rxbus;

public class ChatTribeStateEvent {
    private String id;
    private boolean isJoin;

    public ChatTribeStateEvent(String id, boolean isJoin) {
        this.id = id;
        this.isJoin = isJoin;
    }

    public String getId() {
        return this.id;
    }

    public boolean isJoin() {
        return this.isJoin;
    }
}
