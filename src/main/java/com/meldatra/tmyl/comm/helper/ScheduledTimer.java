package com.meldatra.tmyl.comm.helper;

import com.meldatra.tmyl.comm.Logger;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Runs an action every period (on the main thread unless a scheduler is given), with the number
 * of periods elapsed since scheduling, counting from 1. Scheduling again replaces the running
 * schedule; cancel() stops it.
 */
public class ScheduledTimer {
    private Disposable disposable;

    public void schedule(long period, TimeUnit unit, Consumer<Long> action) {
        schedule(period, unit, AndroidSchedulers.mainThread(), action);
    }

    /**
     * The interval runs on RxJava's computation scheduler. Only the action is moved to the given
     * scheduler.
     */
    public void schedule(long period, TimeUnit unit, Scheduler scheduler, Consumer<Long> action) {
        // The running schedule is stopped first, so two schedules never tick at once.
        cancel();
        // The interval emits 0 after the first period, so the +1 makes the first call receive 1.
        // An error thrown by the action is logged and ends the schedule.
        disposable = Observable.interval(period, period, unit)
                .map(tick -> tick + 1)
                .observeOn(scheduler)
                .subscribe(action, e -> Logger.e("ScheduledTimer: " + e.getMessage()));
    }

    /**
     * Safe to call repeatedly, or before any schedule.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }
}
