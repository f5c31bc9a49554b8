package com.meldatra.tmyl.callback;

/**
 * Told each new value of an observed state.
 */
public interface ValueObserver<T> {
    /**
     * A single abstract method, so a lambda can serve as the observer.
     */
    void onChanged(T value);
}
