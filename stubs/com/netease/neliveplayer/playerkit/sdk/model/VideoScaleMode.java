// Stand-in for the NetEase live player kit (not available here): how video fills its view.
package com.netease.neliveplayer.playerkit.sdk.model;

public enum VideoScaleMode {
    NONE, FIT
}
