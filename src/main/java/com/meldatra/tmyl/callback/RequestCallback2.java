package com.meldatra.tmyl.callback;

/**
 * Result of a request that only succeeds or fails.
 */
public interface RequestCallback2 {
    void onRequestStart();

    /**
     * isSuccess carries the outcome, so a completed request can still report false.
     */
    void onRequestSuccess(boolean isSuccess);

    void onRequestFail(String message);
}
