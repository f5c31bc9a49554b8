// Stand-in for the NetEase live player kit (not available here): builds players. The stand-in player needs no
// native libraries, so it is ready once initialised.
package com.netease.neliveplayer.playerkit.sdk;

import android.content.Context;

import com.netease.neliveplayer.playerkit.sdk.model.SDKInfo;
import com.netease.neliveplayer.playerkit.sdk.model.SDKOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;

public class PlayerManager {
    private static final SDKInfo INFO = new SDKInfo("stand-in");
    private static boolean ready;

    public static void init(Context context, SDKOptions options) {
        ready = true;
    }

    public static boolean isDynamicLoadReady() {
        return ready;
    }

    public static SDKInfo getSDKInfo(Context context) {
        return INFO;
    }

    public static LivePlayer buildLivePlayer(Context context, String url, VideoOptions options) {
        return new LivePlayer(url, options);
    }
}
