package com.meldatra.tmyl.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meldatra.tmyl.comm.UiHelper;

/**
 * Whether the app is in the foreground: counts the started activities from the moment it is
 * first asked for (the activity in front then counts as started).
 */
public class AppForegroundMonitor implements Application.ActivityLifecycleCallbacks {
    private static AppForegroundMonitor instance;

    public boolean foreground;
    private int started;
    private Application application;

    /**
     * Synchronized so concurrent first calls create and register a single instance.
     */
    public static synchronized AppForegroundMonitor getInstance() {
        Application app = UiHelper.getApp();
        // one per running application (a host that starts the application again, as tests do, gets a new one)
        if (instance == null || instance.application != app) {
            instance = new AppForegroundMonitor();
            instance.application = app;
            // Activities started before registration are never reported, so the one in front is
            // counted here. With one visible activity, started begins at 1 and its stop brings it
            // to 0.
            Activity top = UiHelper.getTopActivity();
            if (top != null && !top.isFinishing()) {
                instance.started = 1;
                instance.foreground = true;
            }
            // With no application there is no registration, and the state stays as set here.
            if (app != null) {
                app.registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    public boolean isForeground() {
        return foreground;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        foreground = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at 0, since an activity started before counting began can report a stop without
        // a counted start.
        started = Math.max(0, started - 1);
        foreground = started > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
