/*
 * A grid layout manager that caps the RecyclerView's height at maxLines rows once the items need
 * more rows, so the rest scroll. isAutoMeasureEnabled turns auto-measure off in that case, so
 * RecyclerView calls the onMeasure here.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/*
* 这里是设置Recyclerview中的grid的类,如果数量比较多的话，我们可以控制上下滑动，
* 这里的maxlines指的是我们一共展示的行数，而非需要展示的左右个数
* */
public class MaxLineGridLayoutManager extends GridLayoutManager {
    private int maxLines = 0;

    /**
     * @param context   上下文
     * @param spanCount 列数
     * @param maxLines  最大行数
     */
    public MaxLineGridLayoutManager(Context context, int spanCount, int maxLines) {
        super(context, spanCount);
        this.maxLines = maxLines;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        // Float division counts partial rows. Example: 7 items in 3 spans is 2.33 rows, which
        // exceeds maxLines 2 and is capped, while 6 items is exactly 2 rows and is measured
        // normally.
        if ((float) getItemCount() / getSpanCount() <= maxLines || getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        } else {
            // Item 0 is bound, measured and recycled only to get a row height, so every row is
            // taken to be as tall as it. Width is the exact size given, or otherwise one item's
            // width.
            View view = recycler.getViewForPosition(0);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            removeAndRecycleView(view, recycler);
            int wSize = View.MeasureSpec.getSize(widthSpec);
            int wMode = View.MeasureSpec.getMode(widthSpec);

            int measuredWidth = wMode == View.MeasureSpec.EXACTLY ? wSize : width;
            int measuredHeight = height * maxLines;

            setMeasuredDimension(measuredWidth, measuredHeight);
        }

    }

    @Override
    public boolean isAutoMeasureEnabled() {
        if ((float) getItemCount() / getSpanCount() <= maxLines) {
            return super.isAutoMeasureEnabled();
        } else {
            return false;
        }
    }

}
