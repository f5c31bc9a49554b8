// Stand-in for the Pangle ad SDK (ads, not available here): where in the app an ad is shown.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
