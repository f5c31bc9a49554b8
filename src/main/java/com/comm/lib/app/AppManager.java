package com.comm.lib.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of open activities, newest last. The application registers it with
 * registerActivityLifecycleCallbacks(AppManager.getInstance()).
 */
public final class AppManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Created eagerly and never replaced, so the lifecycle callbacks and every caller share one
     * activity list.
     */
    private static final AppManager INSTANCE = new AppManager();

    /**
     * Newest last. Touched only while holding this object's lock.
     */
    private final List<Activity> activities = new ArrayList<>();

    /**
     * Filled from the first added activity. getAppContext() overwrites it whenever the reflective
     * lookup yields a Context.
     */
    private Context appContext;

    /** Whether pop-ups over the current screen are allowed (false while paying or in a room). */
    private boolean enabled = true;

    /** Whether no call is going on. */
    private boolean idle = true;

    /** Whether the incoming-call pop-up may be shown. */
    private boolean popupAllowed = true;

    /** Whether the message tab is the one shown. */
    private boolean messageTab;

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** The application context: the running application, else the first activity's. */
    @SuppressLint("PrivateApi")
    public Context getAppContext() {
        // The reflective call can fail. Any failure keeps the cached value, which stays null until
        // an activity has been added.
        try {
            // asked each time: a host that starts the application again (tests) has a new one
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Context) {
                appContext = (Context) app;
            }
        } catch (Exception ignored) {
            // not running inside an Android process
        }
        return appContext;
    }

    /**
     * Called from onActivityCreated. An activity already listed is not added twice.
     */
    public synchronized void addActivity(Activity activity) {
        if (appContext == null) {
            appContext = activity.getApplicationContext();
        }
        // a host that starts the application again (tests) leaves the old one's screens behind: they went with it
        activities.removeIf(open -> open.getApplication() != activity.getApplication());
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The newest open activity, or null. */
    public synchronized Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getTopActivity() {
        return currentActivity();
    }

    public synchronized boolean isCurrentActivityEquals(Class<?> cls) {
        Activity current = currentActivity();
        return current != null && current.getClass().equals(cls);
    }

    /** The newest open activity of this class, or null. */
    public synchronized Activity findActivity(Class<?> cls) {
        // Walks from the newest end, so the newest match wins. Classes must be equal: a subclass
        // does not match.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().equals(cls)) {
                return activities.get(i);
            }
        }
        return null;
    }

    public synchronized boolean isActivityAlive(Class<?> cls) {
        Activity activity = findActivity(cls);
        // Only the newest instance of the class is checked.
        return activity != null && !activity.isFinishing();
    }

    /** Finishes every open activity of this class. */
    public synchronized void finishActivity(Class<?> cls) {
        // Loops over a copy, so the list may change while finish() runs without breaking the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /** Finishes every open activity except those of this class. */
    public synchronized void finishOtherActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /** Finishes every activity and ends the process. */
    public void exitApp() {
        // The activities are finished under the lock. The list is cleared here because their
        // destroy callbacks will not come before the process ends.
        synchronized (this) {
            for (Activity activity : new ArrayList<>(activities)) {
                activity.finish();
            }
            activities.clear();
        }
        // Nothing after this line runs in this process.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * These flags are plain fields and are not guarded by the lock.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIdle(boolean idle) {
        this.idle = idle;
    }

    public void setPopupAllowed(boolean popupAllowed) {
        this.popupAllowed = popupAllowed;
    }

    public void setMessageTab(boolean messageTab) {
        this.messageTab = messageTab;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Added on create and removed on destroy, so stopped activities that are not destroyed
        // stay listed.
        addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
    }
}
