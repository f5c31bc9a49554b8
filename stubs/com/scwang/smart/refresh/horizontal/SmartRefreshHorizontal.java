// Stand-in for SmartRefresh's horizontal layout (not served): the served SmartRefreshLayout, which also loads more when its list is scrolled to its right end.
package com.scwang.smart.refresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Unlike SmartRefresh's horizontal layout, pulls to refresh and load stay vertical here, and only
 * this scroll listener starts loading from a horizontal list.
 */
public class SmartRefreshHorizontal extends SmartRefreshLayout {

    public SmartRefreshHorizontal(Context context) {
        super(context);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dx > 0 && !recyclerView.canScrollHorizontally(1) && mEnableLoadMore
                                && getState() == RefreshState.None) {
                            setStateDirectLoading(true);
                        }
                    }
                });
            }
        }
    }
}
