/*
 * Draws one white round dot per page of a ViewPager2 and dims every dot except the one of the
 * current page. bindViewPager builds the dots from the adapter's item count at that moment. It
 * then follows page changes through a page-change callback that calls select.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.comm.lib.util.DensityUtil;

/**
 * Row of dots under a ViewPager2, one per page; the dot of the page shown is highlighted.
 */
public class CustomIndicator extends LinearLayout {

    public CustomIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void bindViewPager(ViewPager2 viewPager, RecyclerView.Adapter<?> adapter) {
        removeAllViews();
        // The dots are 6 dp wide with a 3 dp margin on each side, so neighbouring dots sit 6 dp
        // apart.
        int size = DensityUtil.dp2px(getContext(), 6);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xFFFFFFFF);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        // A single page, or none, hides the row.
        setVisibility(adapter.getItemCount() > 1 ? VISIBLE : GONE);
        // Marks the page already shown before any page change arrives.
        select(viewPager.getCurrentItem());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A position with no dot leaves every dot at 0.4 alpha.
            getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }
}
