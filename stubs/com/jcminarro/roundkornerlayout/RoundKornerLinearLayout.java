// Stand-in for RoundKornerLayouts' LinearLayout: clips its background and children to rounded corners (attribute corner_radius, or setCornerRadius per corner).
package com.jcminarro.roundkornerlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundKornerLinearLayout extends LinearLayout {

    // Radii in pixels: top-left, top-right, bottom-right, bottom-left.
    private final float[] radii = new float[4];
    private final Path clip = new Path();

    public RoundKornerLinearLayout(Context context) {
        this(context, null);
    }

    public RoundKornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Only corner_radius is read here; the library also takes one radius attribute per corner,
        // which this stub ignores.
        int attr = context.getResources().getIdentifier("corner_radius", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attr});
            setCornerRadius(a.getDimension(0, 0f), CornerType.ALL);
            a.recycle();
        }
    }

    public void setCornerRadius(float radius, CornerType cornerType) {
        if (cornerType == CornerType.ALL) {
            radii[0] = radii[1] = radii[2] = radii[3] = radius;
        } else {
            radii[cornerType.ordinal() - 1] = radius;
        }
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        clip.reset();
        float[] r = {radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]};
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
