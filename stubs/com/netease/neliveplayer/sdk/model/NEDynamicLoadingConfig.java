// Stand-in for the NetEase live player SDK (not available here): where the player's native libraries come from.
package com.netease.neliveplayer.sdk.model;

public class NEDynamicLoadingConfig {

    public enum ArchitectureType {
        ARMEABI_V7A
    }

    public interface OnDynamicLoadingListener {
        void onDynamicLoading(ArchitectureType type, boolean finished);
    }

    public boolean isDynamicLoading;
    public boolean isArmeabiv7a;
    public String armeabiv7aUrl;
    public OnDynamicLoadingListener onDynamicLoadingListener;
}
