package com.meldatra.tmyl.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideType;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Adds asApng() to the generated GlideRequests: an APNG is fetched as the downloaded File, which
 * the callers decode themselves (Glide has no APNG decoder).
 */
@GlideExtension
public final class ApngGlideExtension {
    /**
     * DATA caches the raw downloaded bytes; the memory cache is skipped because the result is a
     * File. lock() stops changes to this shared constant.
     */
    private static final RequestOptions DOWNLOAD_ONLY =
            RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA).skipMemoryCache(true).lock();

    /**
     * Holds only static extension methods and is never instantiated.
     */
    private ApngGlideExtension() {
    }

    @NonNull
    @GlideType(File.class)
    public static RequestBuilder<File> asApng(RequestBuilder<File> requestBuilder) {
        return requestBuilder.apply(DOWNLOAD_ONLY);
    }
}
