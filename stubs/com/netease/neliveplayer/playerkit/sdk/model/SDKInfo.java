// Stand-in for the NetEase live player kit (not available here): the player's version.
package com.netease.neliveplayer.playerkit.sdk.model;

public class SDKInfo {
    public final String version;

    public SDKInfo(String version) {
        this.version = version;
    }
}
