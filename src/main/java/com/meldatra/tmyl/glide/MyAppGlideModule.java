package com.meldatra.tmyl.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's annotation processor generates GlideApp, GlideRequests and
 * GlideRequest from it in this package; the defaults are kept and no manifest modules are read.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // False stops Glide from scanning the manifest for GlideModule entries.
        return false;
    }
}
