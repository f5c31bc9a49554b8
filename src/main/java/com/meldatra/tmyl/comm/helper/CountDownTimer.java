/*
 * Runs a once-per-second countdown on an RxJava interval and reports each remaining value, then
 * completion, to a TickListener on the Android main thread. start builds the subscription and
 * keeps it in disposable, which cancel disposes; the observer also calls cancel itself when the
 * stream completes or fails.
 */
package com.meldatra.tmyl.comm.helper;

import android.annotation.SuppressLint;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class CountDownTimer implements androidx.lifecycle.LifecycleObserver {

    /**
     * Holds the subscription from the latest start call; cancel acts on it only while it is not
     * yet disposed.
     */
    io.reactivex.observers.DisposableObserver disposable;

    /**
     * The first tick arrives one second after start, and a count of 0 completes at once, so
     * onComplete runs with no ticks. Returns this so the caller can keep the timer for a later
     * cancel.
     */
    @SuppressLint("CheckResult")
    public CountDownTimer start(int count, TickListener listener) {
        // With take(count) limiting emissions to count, a count of 5 reports 5, 4, 3, 2, 1 and then
        // completes, so 0 is never passed to onTick.
        disposable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .take(count)
                // emits the remaining count instead of the elapsed ticks
                .map(integer -> count - integer)
                .subscribeWith(new io.reactivex.observers.DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        tick(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the countdown without telling the listener, so neither
                        // onTick nor onComplete is called again.
                        CountDownTimer.this.cancel();
                    }

                    @Override
                    public void onComplete() {
                        CountDownTimer.this.cancel();
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }

                    public void tick(Long aLong) {
                        if (listener != null) {
                            listener.onTick(aLong);
                        }
                    }
                });
        return this;
    }

    public void cancel() {
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }

    public interface TickListener {

        void onTick(Long current);

        void onComplete();
    }
}
