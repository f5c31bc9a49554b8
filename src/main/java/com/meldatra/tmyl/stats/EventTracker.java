package com.meldatra.tmyl.stats;

import com.meldatra.tmyl.comm.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Counts the app's tracked events by name (the analytics backend is not part of this build) and
 * logs each one.
 */
public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    private final Map<String, Integer> counts = new LinkedHashMap<>();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized because the LinkedHashMap is not thread-safe and events may come from any
     * thread. The first event of a name counts as 1.
     */
    public synchronized void track(String event) {
        Integer count = counts.get(event);
        counts.put(event, count == null ? 1 : count + 1);
        Logger.i("event: " + event);
    }

    /**
     * trackEvent and onEvent are other names for track and count the same way.
     */
    public void trackEvent(String event) {
        track(event);
    }

    public void onEvent(String event) {
        track(event);
    }
}
