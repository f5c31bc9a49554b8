// Stand-in for RongCloud IMKit (IM service, not available here): a text view with one compound drawable set by side
// (0 left, 1 top, 2 right, 3 bottom).
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableTextView extends TextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawable(int side, Drawable drawable) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        drawables[side] = drawable;
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
