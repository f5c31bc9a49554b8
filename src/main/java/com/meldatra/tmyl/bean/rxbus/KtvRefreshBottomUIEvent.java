/*
 * Fieldless event; an instance being posted is the whole message to subscribers.
 */
package com.meldatra.tmyl.bean.rxbus;

public class KtvRefreshBottomUIEvent {
    public KtvRefreshBottomUIEvent() {
    }
}
