/*
 * Empty event class; receivers react to its type alone, since it has no fields.
 */
package com.meldatra.tmyl.bean.rxbus;

public class MessagePageResetEvent {

    public MessagePageResetEvent() {
    }

}
