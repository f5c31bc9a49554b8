// Stand-in for the NetEase live player kit (not available here): told when playback fails.
package com.netease.neliveplayer.playerkit.sdk;

public interface LivePlayerObserver {
    void onError(int code, int extra);
}
