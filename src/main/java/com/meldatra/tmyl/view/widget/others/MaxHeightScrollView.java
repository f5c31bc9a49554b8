/*
 * A ScrollView that grows with its content up to a height cap, read from the maxScrollHeight
 * attribute (400 px when unset), and scrolls beyond that cap.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meldatra.tmyl.R;

/**
 * @desc:配置指定高度的ScrollView
 */
public class MaxHeightScrollView extends ScrollView {
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.MaxHeightScrollView);

        // The default is 400 px.
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxScrollHeight, 400);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced outright with AT_MOST maxHeight, whatever height
        // the parent offered. Shorter content wraps, and taller content is cut to the cap.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
