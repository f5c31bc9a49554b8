package com.meldatra.tmyl.callback;

/**
 * Result of a payment. PayManager reports onSuccess / onFailure; listeners may implement the
 * other names instead: onSuccess hands on to onPaySuccess, onFailure to onError, onError to
 * onPayFail.
 */
public interface PayCallback {
    default void onSuccess(String msg) {
        onPaySuccess(msg);
    }

    /**
     * Overriding onFailure skips onError and onPayFail; overriding onError skips onPayFail.
     */
    default void onFailure(String msg) {
        onError(msg);
    }

    default void onError(String msg) {
        onPayFail(msg);
    }

    default void onPaySuccess(String msg) {
    }

    default void onPayFail(String msg) {
    }
}
