package com.meldatra.tmyl.comm;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * A timer on the main thread: start(seconds, action) runs the action once after that many
 * seconds; start(seconds, scheduler, action) runs it every that many seconds on the scheduler,
 * with the tick count. Starting again replaces the running timer; cancel() stops it.
 */
public class CountdownTimer {
    private Disposable disposable;

    /**
     * Fires once, with the value 0, after the given number of seconds, on the main thread.
     */
    public void start(long seconds, Consumer<Long> action) {
        cancel();
        disposable = Observable.timer(seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, e -> Logger.e("CountdownTimer: " + e.getMessage()));
    }

    public void start(long seconds, Scheduler scheduler, Consumer<Long> action) {
        cancel();
        // The first run comes after one period, not at once. The action gets 0, 1, 2 ... and runs
        // on the scheduler, not the main thread.
        disposable = Observable.interval(seconds, seconds, TimeUnit.SECONDS, scheduler)
                .subscribe(action, e -> Logger.e("CountdownTimer: " + e.getMessage()));
    }

    /**
     * Does nothing when no timer is running, so it may be called repeatedly.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }
}
