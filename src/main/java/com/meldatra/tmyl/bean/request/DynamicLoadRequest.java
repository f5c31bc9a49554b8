/*
 * Pairs a DynamicLoadModule and a version string, both set through setters, with a platform and a
 * package name fixed by initializers.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.DynamicLoadModule;
import com.meldatra.tmyl.bean.emums.Platform;

public class DynamicLoadRequest {
    private Platform platform = Platform.ANDROID;
    /**
     * Same package string as in BaseRequest but held separately, so changing one does not change
     * the other.
     */
    private String pkg = "com.zhiqin.qsb";
    private DynamicLoadModule module;
    private String version;

    public void setModule(DynamicLoadModule module) {
        this.module = module;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
