/*
 * Shows the thumbnails of an adapter's pictures as a grid of square cells and hands taps back to
 * the adapter. setAdapter rebuilds the children and picks the column count, which onMeasure and
 * onLayout then share to size and place the cells. Cell size is always a third of the width less
 * two gaps, whatever the column count.
 */
package com.meldatra.tmyl.view.widget.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.view.widget.ninegrid.preview.NineGridPreviewAdapter;

import java.util.List;

/**
 * Lays out up to nine square pictures: one alone, four in two columns, others in three columns.
 */
public class NineGridView extends ViewGroup {

    /**
     * Caps the children: with twelve images only the first nine get views.
     */
    private static final int MAX = 9;

    private final int gap;
    /**
     * Set by setAdapter and read by both onMeasure and onLayout, so the two agree on the grid
     * shape.
     */
    private int columns = 3;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = DensityUtil.dp2px(context, 4);
    }

    public void setAdapter(NineGridPreviewAdapter adapter) {
        removeAllViews();
        List<NineGridImage> images = adapter.getImages();
        int count = Math.min(images.size(), MAX);
        // One picture gets a single column and four get a 2x2 block. Every other count fills rows
        // of three, so 5 gives rows of 3 and 2.
        columns = count == 1 ? 1 : (count == 4 ? 2 : 3);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(images.get(i).thumbnailUrl, imageView);
            final int index = i;
            // The index is copied into a final local so each listener reports its own position.
            imageView.setOnClickListener(v -> adapter.onImageClick(index));
            addView(imageView);
        }
        // An empty list hides the grid and takes it out of the layout.
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    private int cellSize(int width) {
        // Example: a width of 300 px with a 12 px gap gives (300-24)/3 = 92 px cells.
        return (width - gap * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        // Ceiling division: 5 children in 3 columns give (5+2)/3 = 2 rows, and no children give 0.
        int rows = (getChildCount() + columns - 1) / columns;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // Gaps are added only between rows: 2 rows of 92 px with a 12 px gap measure 196 px, and
        // zero rows measure 0.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Child 4 in 3 columns lands at column 1, row 1, that is at (cell+gap, cell+gap).
            int left = (i % columns) * (cell + gap);
            int top = (i / columns) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
