/*
 * A linear layout manager that, once the adapter holds more than maxLines items, sizes the
 * RecyclerView to exactly maxLines items along its scrolling axis so the rest scroll. Auto-measure
 * is off in that case, so RecyclerView uses the onMeasure here.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/*
* 同上，这里是线性的，可以配置为HORIZONTAL（左右滑） 一排,VERTICAL（上下滑）一列，这里的maxlines指的是我们一共展示的个数
* */
public class MaxLineLinearLayoutManager extends LinearLayoutManager {
    private int maxLines = 0;

    /**
     * @param context  上下文
     * @param maxLines 最大行数
     */
    public MaxLineLinearLayoutManager(Context context, int maxLines) {
        super(context);
        this.maxLines = maxLines;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        if (getItemCount() <= maxLines || getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        } else {
            // The first item's measured size stands in for every item. Example: a vertical list
            // with item height 50, maxLines 3 and 8 items gets a height of 150.
            View view = recycler.getViewForPosition(0);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            removeAndRecycleView(view, recycler);
            int wSize = View.MeasureSpec.getSize(widthSpec);
            int wMode = View.MeasureSpec.getMode(widthSpec);
            int hSize = View.MeasureSpec.getSize(heightSpec);
            int hMode = View.MeasureSpec.getMode(heightSpec);

            int measuredWidth;
            int measuredHeight;
            // A horizontal list multiplies the item width and keeps an exact height spec,
            // otherwise using the item height. A vertical list does the mirror of this.
            if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
                measuredWidth = width * maxLines;
                measuredHeight = hMode == View.MeasureSpec.EXACTLY ? hSize : height;
            } else {
                measuredWidth = wMode == View.MeasureSpec.EXACTLY ? wSize : width;
                measuredHeight = height * maxLines;
            }
            setMeasuredDimension(measuredWidth, measuredHeight);
        }

    }

    @Override
    public boolean isAutoMeasureEnabled() {
        if (getItemCount() <= maxLines) {
            return super.isAutoMeasureEnabled();
        } else {
            return false;
        }
    }
}
