// Stand-in helper for the SuperButton family: the shared rounded, bordered, coloured (or gradient) background and its XML attributes.
package top.androidman;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

final class SuperBackground {

    private final View view;
    private int normalColor;
    private int pressColor;
    private int disableColor;
    private int borderColor;
    private int borderWidth;
    // Corner radii in pixels: left top, right top, right bottom, left bottom.
    private final float[] corners = new float[4];
    private int[] gradient;
    private int gradientOrientation;

    SuperBackground(View view, AttributeSet attrs) {
        this.view = view;
        Context context = view.getContext();
        normalColor = color(context, attrs, "normalColor");
        pressColor = color(context, attrs, "pressColor");
        disableColor = color(context, attrs, "disableColor");
        borderColor = color(context, attrs, "borderColor");
        borderWidth = (int) dimension(context, attrs, "borderWidth");
        float corner = dimension(context, attrs, "corner");
        corners[0] = dimensionOr(context, attrs, "leftTopCorner", corner);
        corners[1] = dimensionOr(context, attrs, "rightTopCorner", corner);
        corners[2] = dimensionOr(context, attrs, "rightBottomCorner", corner);
        corners[3] = dimensionOr(context, attrs, "leftBottomCorner", corner);
        int start = color(context, attrs, "startColor");
        int end = color(context, attrs, "endColor");
        if (start != 0 || end != 0) {
            gradient = new int[] {start, end};
            gradientOrientation = integer(context, attrs, "gradientOrientation");
        }
        if (normalColor != 0 || gradient != null || borderColor != 0 || pressColor != 0) {
            apply();
        }
    }

    void setNormalColor(int color) {
        normalColor = color;
        gradient = null;
        apply();
    }

    void setBorderColor(int color) {
        borderColor = color;
        apply();
    }

    void setBorderWidth(int width) {
        borderWidth = width;
        apply();
    }

    void setCorner(int index, float radius) {
        corners[index] = radius;
        apply();
    }

    /** orientation 0 runs the colours left to right, any other value top to bottom. */
    void setGradient(int orientation, int startColor, int endColor) {
        gradient = new int[] {startColor, endColor};
        gradientOrientation = orientation;
        apply();
    }

    private void apply() {
        StateListDrawable states = new StateListDrawable();
        if (disableColor != 0) {
            states.addState(new int[] {-android.R.attr.state_enabled}, shape(disableColor, null));
        }
        if (pressColor != 0) {
            states.addState(new int[] {android.R.attr.state_pressed}, shape(pressColor, null));
        }
        states.addState(new int[0], shape(normalColor, gradient));
        view.setBackground(states);
    }

    private Drawable shape(int color, int[] colors) {
        GradientDrawable shape = new GradientDrawable();
        if (colors != null) {
            shape.setOrientation(gradientOrientation == 0 ? GradientDrawable.Orientation.LEFT_RIGHT
                    : GradientDrawable.Orientation.TOP_BOTTOM);
            shape.setColors(colors);
        } else {
            shape.setColor(color);
        }
        shape.setCornerRadii(new float[] {corners[0], corners[0], corners[1], corners[1],
                corners[2], corners[2], corners[3], corners[3]});
        if (borderWidth > 0) {
            shape.setStroke(borderWidth, borderColor);
        }
        return shape;
    }

    private static TypedArray obtain(Context context, AttributeSet attrs, String name) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return attrs == null || attr == 0 ? null : context.obtainStyledAttributes(attrs, new int[] {attr});
    }

    private static int color(Context context, AttributeSet attrs, String name) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) {
            return 0;
        }
        int value = a.getColor(0, 0);
        a.recycle();
        return value;
    }

    private static int integer(Context context, AttributeSet attrs, String name) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) {
            return 0;
        }
        int value = a.getInt(0, 0);
        a.recycle();
        return value;
    }

    private static float dimensionOr(Context context, AttributeSet attrs, String name, float fallback) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) {
            return fallback;
        }
        float value = a.getDimension(0, fallback);
        a.recycle();
        return value;
    }

    private static float dimension(Context context, AttributeSet attrs, String name) {
        return dimensionOr(context, attrs, name, 0f);
    }
}
