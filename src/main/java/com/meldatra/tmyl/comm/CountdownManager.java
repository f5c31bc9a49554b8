package com.meldatra.tmyl.comm;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * One shared countdown (the room's red envelope countdown) that several screens follow: each
 * listener is told the seconds left every second and the end. Starting it again restarts it.
 */
public class CountdownManager {
    private static final CountdownManager INSTANCE = new CountdownManager();
    /**
     * Tag that startCountdown keeps its own listener under, so addListener with "owner" replaces
     * that listener.
     */
    private static final String OWNER = "owner";

    private final Map<String, Listener> listeners = new LinkedHashMap<>();
    private Disposable disposable;
    private long remaining;

    public static CountdownManager getInstance() {
        return INSTANCE;
    }

    /**
     * Restarts from scratch. cancel() also drops every listener, so listeners added before must be
     * added again after a restart.
     */
    public void startCountdown(long seconds, Listener listener) {
        cancel();
        if (listener != null) {
            listeners.put(OWNER, listener);
        }
        remaining = seconds;
        // interval(0, ...) fires at once, and take(seconds + 1) keeps ticks 0 to seconds: for 3
        // the listeners get 3, 2, 1, and onFinish three seconds in. With 0, the only tick calls
        // onFinish.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    remaining = seconds - tick;
                    // Iterates over a copy, so a listener may add or remove listeners from inside
                    // its callback.
                    for (Listener l : listeners.values().toArray(new Listener[0])) {
                        if (remaining > 0) {
                            l.onTick(remaining);
                        } else {
                            l.onFinish();
                        }
                    }
                }, e -> Logger.e("CountdownManager: " + e.getMessage()));
    }

    /**
     * Adds a listener to the running countdown under tag.
     */
    public void addListener(String tag, Listener listener) {
        listeners.put(tag, listener);
    }

    public void removeListener(String tag) {
        listeners.remove(tag);
    }

    /**
     * Stops the countdown; its listeners are dropped.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
        listeners.clear();
    }

    public interface Listener {
        void onTick(long seconds);

        void onFinish();
    }
}
