package com.meldatra.tmyl.callback;

/**
 * Result of a request. Callers report onStart, onSuccess and onError; onError hands on to onFail
 * and onFail to onFailure, so a listener may implement any one of those names.
 */
public interface RequestCallback<T> {
    default void onStart() {
    }

    void onSuccess(T data);

    default void onError(String msg) {
        onFail(msg);
    }

    default void onFail(String msg) {
        onFailure(msg);
    }

    /**
     * The end of the chain: with nothing overridden, a failure is dropped without notice.
     */
    default void onFailure(String msg) {
    }
}
