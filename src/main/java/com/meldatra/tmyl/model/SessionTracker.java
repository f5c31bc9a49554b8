package com.meldatra.tmyl.model;

import com.meldatra.tmyl.stats.EventTracker;

/**
 * Tracks the chat session: each sent message is counted as an event.
 */
public class SessionTracker {

    public static class Holder {
        private static final SessionTracker INSTANCE = new SessionTracker();

        public static SessionTracker getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Static, so callers need no Holder instance. Each call records one MSG_SEND event.
     */
    public static void onSendEnd() {
        EventTracker.getInstance().track("MSG_SEND");
    }
}
