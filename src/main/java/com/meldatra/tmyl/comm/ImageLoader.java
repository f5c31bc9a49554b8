/*
 * Static helpers that load images into views or bitmap targets through GlideApp, each fixing one
 * look: plain crop, rounded corners, circle, blur, fit, GIF, fixed size or no placeholder. Most
 * helpers return quietly when the URL is empty or the view is null; loadImageNoPlaceholder and
 * loadCircleImageNoAnimate do not check. The alias group at the end maps other call names onto the
 * base loaders, so changing a base loader changes every alias routed to it.
 */
package com.meldatra.tmyl.comm;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.glide.GlideApp;

import io.rong.callkit.util.GlideRoundTransform;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageLoader {

    @SuppressLint("CheckResult")
    public static void loadBlurBackground(String backElfInfo) {
        // Reads the URL from the JSON's bg field; a parse error is printed and leaves url null,
        // and the load is still issued.
        if (TextUtils.isEmpty(backElfInfo)) {
            return;
        }
        String url = null;
        try {
            JSONObject jsonObject = new JSONObject(backElfInfo);
            url = jsonObject.getString("bg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // submit() loads without any view, so with DiskCacheStrategy.ALL the effect is to fetch
        // the image into the disk cache for later loads of the same URL.
        GlideApp.with(UiHelper.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    // Returning true from both callbacks marks each event as handled, so it is not
                    // passed on.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return true;
                    }
                }).submit();
    }

    public static void loadImage(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        GlideApp.with(UiHelper.getContext())
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.bg_placeholder)
                .into(imageView);
    }

    public static void loadTopRoundedImage(String url, int radius, ImageView imageView) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        // Only the top-left and top-right corners are rounded, leaving the bottom edge square; a
        // margin of 0 rounds right at the image edge.
        RoundedCornersTransformation roundedCorners1 = new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
        RoundedCornersTransformation roundedCorners2 = new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
        // The crop comes first in the list, so the corners are rounded on the cropped bitmap.
        MultiTransformation<Bitmap> transformation = new MultiTransformation<>(new CenterCrop(), roundedCorners1, roundedCorners2);
        GlideApp.with(UiHelper.getContext())
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.bg_placeholder)
                .transform(transformation)
                .into(imageView);
    }

    public static void loadBlurImage(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        GlideApp.with(UiHelper.getContext())
                .load(url)
                .transform(new CenterCrop(), new jp.wasabeef.glide.transformations.BlurTransformation(25, 3))
                .into(imageView);
    }

    /**
     * Delivers the decoded Bitmap to the caller's target without a fade; the target itself is not
     * checked for null.
     */
    public static void loadBitmap(String url, Target<Bitmap> target) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        GlideApp.with(UiHelper.getContext())
                .asBitmap()
                .load(url)
                .dontAnimate()
                .into(target);
    }

    public static void loadBitmapNoCache(String url, Target<Bitmap> target) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        GlideApp.with(UiHelper.getContext())
                .asBitmap()
                .skipMemoryCache(true)
                .load(url)
                .dontAnimate()
                .into(target);
    }

    public static void loadRoundImage(String url, int radius, ImageView imageView) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        GlideApp.with(UiHelper.getContext())
                .load(url)
                .placeholder(R.drawable.bg_placeholder)
                .transform(new GlideRoundTransform(radius))
                .into(imageView);
    }

    public static void loadCircleImage(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        GlideApp.with(UiHelper.getContext())
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.bg_placeholder_circle)
                .circleCrop()
                .into(imageView);
    }

    public static void loadRectImage(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        GlideApp.with(UiHelper.getContext())
                .load(url)
                .fitCenter()
                .placeholder(R.drawable.bg_rect_black)
                .into(imageView);
    }

    public static void loadGifImage(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        GlideApp.with(UiHelper.getContext())
                .asGif()
                .load(url)
                .placeholder(R.drawable.bg_placeholder)
                .into(imageView);
    }

    public static void loadImageWithError(String url, ImageView imageView, int error) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        GlideApp.with(UiHelper.getContext())
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.bg_placeholder)
                .error(error)
                .into(imageView);
    }

    public static void loadImageNoAnimate(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        GlideApp.with(UiHelper.getContext())
                .load(url)
                .placeholder(R.drawable.bg_placeholder)
                .dontAnimate()
                .into(imageView);
    }

    public static void loadImageNoPlaceholder(String url, ImageView imageView) {
        // Unlike most loaders, this one has no empty or null checks; loadIcon adds them in front.
        GlideApp.with(UiHelper.getContext())
                .load(url)
                .dontAnimate()
                .into(imageView);
    }

    public static void loadCircleImageNoAnimate(String url, ImageView imageView) {
        // Despite the name, it applies only a center crop, with no circle and no placeholder.
        GlideApp.with(UiHelper.getContext())
                .load(url)
                .dontAnimate()
                .centerCrop()
                .into(imageView);
    }

    public static void clearDiskCache() {
        // Glide requires this call on a background thread, and it empties the whole disk cache,
        // not the entry for one URL.
        Glide.get(UiHelper.getContext()).clearDiskCache();
    }

    // The names below are the forms other callers use for the loaders above.

    public static void display(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public static void displayImage(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public static void displayFile(String path, ImageView imageView) {
        // A local path is handed to Glide the same way as a URL, so file paths go through
        // loadImage unchanged.
        loadImage(path, imageView);
    }

    public static void load(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public static void loadUrl(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public static void loadFile(String path, ImageView imageView) {
        loadImage(path, imageView);
    }

    public static void load(String url, int width, int height, ImageView imageView) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        // override fixes the decode size at width by height pixels, whatever the view's size,
        // before the center crop.
        GlideApp.with(UiHelper.getContext())
                .load(url)
                .override(width, height)
                .centerCrop()
                .placeholder(R.drawable.bg_placeholder)
                .into(imageView);
    }

    public static void loadAvatar(String url, ImageView imageView) {
        // The avatar, circle, head and round-avatar names all share loadCircleImage's circular
        // crop and placeholder.
        loadCircleImage(url, imageView);
    }

    public static void loadCircle(String url, ImageView imageView) {
        loadCircleImage(url, imageView);
    }

    public static void loadHead(String url, ImageView imageView) {
        loadCircleImage(url, imageView);
    }

    public static void loadIcon(String url, ImageView imageView) {
        // URL and view are checked here because loadImageNoPlaceholder does not check them itself.
        if (!TextUtils.isEmpty(url) && imageView != null) {
            loadImageNoPlaceholder(url, imageView);
        }
    }

    public static void loadPropImage(String url, ImageView imageView) {
        loadIcon(url, imageView);
    }

    public static void loadCornerImage(String url, int radius, ImageView imageView) {
        // The corner, round and rounded names all pass the radius on to loadRoundImage unchanged.
        loadRoundImage(url, radius, imageView);
    }

    public static void loadRoundCorner(String url, int radius, ImageView imageView) {
        loadRoundImage(url, radius, imageView);
    }

    public static void loadRoundAvatar(String url, ImageView imageView) {
        loadCircleImage(url, imageView);
    }

    public static void loadRound(String url, int radius, ImageView imageView) {
        loadRoundImage(url, radius, imageView);
    }

    public static void loadRounded(String url, int radius, ImageView imageView) {
        loadRoundImage(url, radius, imageView);
    }

    public static void loadRoundedImage(String url, int radius, ImageView imageView) {
        loadRoundImage(url, radius, imageView);
    }
}
