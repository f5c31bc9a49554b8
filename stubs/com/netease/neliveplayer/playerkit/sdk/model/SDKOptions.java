// Stand-in for the NetEase live player kit (not available here): settings the player is started with.
package com.netease.neliveplayer.playerkit.sdk.model;

import com.netease.neliveplayer.proxy.config.NEPlayerConfig;
import com.netease.neliveplayer.sdk.model.NEDynamicLoadingConfig;

public class SDKOptions {
    public NEDynamicLoadingConfig dynamicLoadingConfig;
    public NEPlayerConfig privateConfig;
}
