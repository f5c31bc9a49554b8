// Stand-in for the Pangle ad SDK (ads, not available here): how an ad is loaded.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
