/*
 * Fieldless event; posting it is the whole signal.
 */
package com.meldatra.tmyl.bean.rxbus;

public class StartCallEvent {
    public StartCallEvent() {
    }
}
