/*
 * Glide transformation that rounds corners by a pixel radius computed once from dp. The radius is
 * its whole identity: it feeds the disk cache key, equals and hashCode, so Glide treats two
 * instances with the same radius as the same transformation.
 */
package io.rong.callkit.util;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds an image's corners by a radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final int radius;

    public GlideRoundTransform(int radiusDp) {
        // Example: 8 dp at density 3.0 gives 24 px; the floor of 1 turns 0 dp, negative dp or a
        // tiny result into 1 px.
        this.radius = Math.max(1, (int) (Resources.getSystem().getDisplayMetrics().density * radiusDp));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("GlideRoundTransform" + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("GlideRoundTransform" + radius).hashCode();
    }
}
