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

    public static synchronized AppForegroundMonitor getInstance() {
        if (instance == null) {
            instance = new AppForegroundMonitor();
            Activity top = UiHelper.getTopActivity();
            if (top != null && !top.isFinishing()) {
                instance.started = 1;
                instance.foreground = true;
            }
            Application app = UiHelper.getApp();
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
