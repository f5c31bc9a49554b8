package com.meldatra.tmyl.callback;

/**
 * Errors of the live stream player.
 */
public interface PlayerObserver {
    void onError(int what, int extra);
}
