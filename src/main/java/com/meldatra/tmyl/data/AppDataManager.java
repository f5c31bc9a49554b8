package com.meldatra.tmyl.data;

import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.stats.EventTracker;

/**
 * The app's local data: init() opens the database before the first screen loads its settings;
 * events are counted by the EventTracker.
 */
public class AppDataManager {
    private static final AppDataManager INSTANCE = new AppDataManager();

    public static AppDataManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        // Only the side effect of getInstance is wanted: it opens the database; the result is
        // dropped.
        DatabaseManager.getInstance();
    }

    public void logEvent(String event) {
        EventTracker.getInstance().track(event);
    }

    /**
     * Same as logEvent: both go to one tracker.
     */
    public void reportEvent(String event) {
        EventTracker.getInstance().track(event);
    }
}
