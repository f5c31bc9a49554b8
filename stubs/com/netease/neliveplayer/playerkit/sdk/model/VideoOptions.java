// Stand-in for the NetEase live player kit (not available here): how one stream is played.
package com.netease.neliveplayer.playerkit.sdk.model;

public class VideoOptions {
    public VideoBufferStrategy bufferStrategy = VideoBufferStrategy.FAST;
    public boolean isPlayLongTimeBackground;
}
