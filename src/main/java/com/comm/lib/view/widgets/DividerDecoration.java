/*
 * Draws a divider line in the gap that getItemOffsets reserves under each row, except under the
 * adapter's last item. Both methods use the same position rule, so the drawn line fills exactly
 * the space that was reserved. When the colour is transparent, no paint is made: the gap is still
 * reserved but nothing is drawn.
 */
package com.comm.lib.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line under each row of a vertical list but the last: its colour, and optionally its left inset
 * and height (1px by default). A transparent colour leaves a gap of that height.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_COLOR = Color.parseColor("#EEEEEE");

    private final int insetLeft;

    private final int height;

    private final Paint paint;

    /** A 1px line in the default colour. */
    public DividerDecoration(Context context) {
        this(context, 0, 1, DEFAULT_COLOR);
    }

    /** A 1px line in this colour. */
    public DividerDecoration(Context context, int color) {
        this(context, 0, 1, color);
    }

    public DividerDecoration(Context context, int insetLeft, int height, int color) {
        this.insetLeft = insetLeft;
        // A height of zero or less becomes 1, so the divider always takes at least one pixel.
        this.height = Math.max(1, height);
        // With no paint, onDraw returns early and only the gap from getItemOffsets is left.
        if (color == Color.TRANSPARENT) {
            paint = null;
        } else {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // getChildAdapterPosition is -1 for a view that is being removed; the check below gives
        // such a view no gap.
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items, positions 0 to 3 get a gap of height below them and position 4 gets none;
        // with no adapter the count is 0, so no row gets a gap.
        outRect.set(0, 0, 0, position >= 0 && position < count - 1 ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        // The line runs from the left padding plus the inset to the right padding edge.
        int left = parent.getPaddingLeft() + insetLeft;
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // This is the same rule as in getItemOffsets, so a line is drawn only where a gap was
            // reserved.
            if (position < 0 || position >= itemCount - 1) {
                continue;
            }
            // The line starts at the child's bottom edge and fills the height-pixel gap below it.
            int top = child.getBottom();
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }
}
