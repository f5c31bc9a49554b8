// Stand-in for RongCloud IMKit (IM service, not available here): a portrait view that loads its picture with Glide.
package io.rong.imkit.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class AsyncImageView extends ImageView {

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAvatar(Uri uri) {
        Glide.with(this).load(uri).into(this);
    }

    public void setResource(String url, int defaultResId) {
        if (url == null || url.isEmpty()) {
            setImageResource(defaultResId);
            return;
        }
        Glide.with(this).load(url).placeholder(defaultResId).error(defaultResId).into(this);
    }
}
