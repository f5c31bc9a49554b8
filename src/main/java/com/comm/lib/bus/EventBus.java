/*
 * Events go from post into one shared subject; each subscription filters it by type and moves to
 * the main thread before deliver runs the consumer. Each disposable is filed under its owner in a
 * static map, so unsubscribe must get that same owner object to end them.
 */
package com.comm.lib.bus;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.IdentityHashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus. post(event) reaches every subscriber of the event's class, on the main
 * thread; subscribe/register keep the subscription under its owner until unsubscribe/unregister.
 */
public final class EventBus {

    /**
     * toSerialized lets post be called from any thread at once. A PublishSubject keeps nothing, so
     * a subscriber misses events posted before it subscribed.
     */
    private static final Subject<Object> BUS = PublishSubject.create().toSerialized();

    /**
     * Owners are matched by reference, not equals, so two equal owners keep separate lists.
     */
    private static final Map<Object, List<Disposable>> SUBSCRIPTIONS = new IdentityHashMap<>();

    private EventBus() {
    }

    public static void post(Object event) {
        // RxJava subjects reject null, so a null event is dropped here.
        if (event != null) {
            BUS.onNext(event);
        }
    }

    public static <T> Disposable subscribe(Object owner, Class<T> eventType, Consumer<T> consumer) {
        Disposable disposable = BUS.ofType(eventType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> deliver(consumer, event));
        // Only the map is locked; disposing in unsubscribe happens outside the lock.
        synchronized (SUBSCRIPTIONS) {
            List<Disposable> list = SUBSCRIPTIONS.get(owner);
            if (list == null) {
                list = new ArrayList<>();
                SUBSCRIPTIONS.put(owner, list);
            }
            list.add(disposable);
        }
        return disposable;
    }

    /** A subscriber that fails on one event still gets the next ones. */
    private static <T> void deliver(Consumer<T> consumer, T event) {
        try {
            consumer.accept(event);
        } catch (Exception e) {
            // The error is logged and swallowed, so it never reaches the stream, where it would
            // end this subscription.
            Log.e("EventBus", "subscriber failed on " + event.getClass().getSimpleName(), e);
        }
    }

    public static <T> Disposable register(Object owner, Class<T> eventType, Consumer<T> consumer) {
        return subscribe(owner, eventType, consumer);
    }

    public static void unsubscribe(Object owner) {
        List<Disposable> list;
        synchronized (SUBSCRIPTIONS) {
            list = SUBSCRIPTIONS.remove(owner);
        }
        if (list != null) {
            for (Disposable disposable : list) {
                disposable.dispose();
            }
        }
    }

    public static void unregister(Object owner) {
        unsubscribe(owner);
    }
}
