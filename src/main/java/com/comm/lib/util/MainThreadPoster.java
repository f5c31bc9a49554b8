/*
 * Holds one Handler bound to the main looper, created with the class, and hands out either the
 * instance or the Handler itself; get and getMainHandler are other names for getInstance and
 * getHandler.
 */
package com.comm.lib.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs code on the main thread.
 */
public final class MainThreadPoster {

    private static final MainThreadPoster INSTANCE = new MainThreadPoster();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadPoster() {
    }

    public static MainThreadPoster getInstance() {
        return INSTANCE;
    }

    public static MainThreadPoster get() {
        return INSTANCE;
    }

    public static Handler getHandler() {
        return INSTANCE.handler;
    }

    public static Handler getMainHandler() {
        return INSTANCE.handler;
    }

    /**
     * Returns false when the message could not be queued; even from the main thread, the runnable
     * runs later rather than at once.
     */
    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }
}
