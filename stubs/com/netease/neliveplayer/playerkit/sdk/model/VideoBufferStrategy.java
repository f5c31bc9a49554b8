// Stand-in for the NetEase live player kit (not available here): buffering trade-off.
package com.netease.neliveplayer.playerkit.sdk.model;

public enum VideoBufferStrategy {
    FAST
}
