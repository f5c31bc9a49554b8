package com.meldatra.tmyl.view.widget.dating;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * Shows the expression a seat user sent: an image or animation loaded from a url or a local path.
 */
public class ExpressionView extends AppCompatImageView {

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Made visible on every load; P7VideoLayout hides it again on reset.
     */
    public void load(String url) {
        setVisibility(VISIBLE);
        // Glide ties the request to this view's lifecycle, and a later load replaces the earlier
        // one in the view.
        Glide.with(this).load(url).into(this);
    }
}
