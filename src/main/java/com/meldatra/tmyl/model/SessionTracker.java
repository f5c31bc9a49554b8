package com.meldatra.tmyl.model;

public class SessionTracker {

    public static class Holder {
        private static final SessionTracker INSTANCE = new SessionTracker();

        public static SessionTracker getInstance() {
            return INSTANCE;
        }
    }
}
