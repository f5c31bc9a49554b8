package io.rong.callkit.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Loads the other party's picture on the call screen.
 */
public class GlideUtils {

    /** The picture, blurred, as the call screen's background. */
    public static void showBlurTransformation(Context context, ImageView imageView, Uri uri) {
        // Blur radius 25 on the image scaled down by a factor of 3 first, which keeps the blur
        // cheap on a full-screen background.
        Glide.with(context).load(uri)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(imageView);
    }

    /** The picture as a round portrait. */
    public static void showRemotePortrait(Context context, ImageView imageView, Uri uri) {
        // Crops to a circle, whatever the picture's shape.
        Glide.with(context).load(uri).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
