/*
 * Slows smooth scrolling in a RecyclerView by replacing LinearLayoutManager's smooth scroll with a
 * LinearSmoothScroller whose time per pixel is scaled from screen density.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScollLinearLayoutManager extends LinearLayoutManager {
    private Context context;
    /**
     * Milliseconds per inch divided by density gives milliseconds per pixel: at density 3 that is
     * about 8.3 ms per pixel, so scrolling 300 px takes about 2.5 s.
     */
    private float MILLISECONDS_PER_INCH = 25f;
    public ScollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Nullable
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The direction toward the target comes from the layout manager itself, which
                // accounts for orientation and reverse layout.
                return ScollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return  MILLISECONDS_PER_INCH / displayMetrics.density;
            }
        };
        // startSmoothScroll hands the scroller to the RecyclerView, which moves toward the given
        // position until the target item is laid out.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
