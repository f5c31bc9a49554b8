/*
 * Carries no fields; posting an instance of this type is itself the signal.
 */
package com.meldatra.tmyl.bean.rxbus;

public class ConversationListRefreshEvent {

    public ConversationListRefreshEvent() {
    }
}
