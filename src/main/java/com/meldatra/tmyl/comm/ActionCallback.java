package com.meldatra.tmyl.comm;

/**
 * Progress of a one-off action: start, then success or failure, then end.
 */
public interface ActionCallback {
    void onStart();

    void onSuccess(String msg);

    void onFail(String msg);

    /**
     * Follows either success or failure, so shared cleanup belongs here.
     */
    void onEnd();
}
