package com.meldatra.tmyl.callback;

import com.netease.neliveplayer.playerkit.sdk.LivePlayerObserver;

/**
 * Errors of the live stream player.
 */
public interface PlayerObserver extends LivePlayerObserver {
    /**
     * Redeclared as abstract, so every implementer must handle player errors itself.
     */
    @Override
    void onError(int what, int extra);
}
