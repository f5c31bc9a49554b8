/*
 * Fills the fragment's view fields from the inflated layout and sends search clicks to
 * onViewClicked through a debouncing listener. unbind clears those fields and removes the
 * listener, so it must follow the constructor and can run only once.
 */
package com.meldatra.tmyl.view8.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.floatview.OneKeyMatchMaleView;

public class V8RecommendFragment_ViewBinding implements Unbinder {
    private V8RecommendFragment target;
    private View searchView;

    public V8RecommendFragment_ViewBinding(final V8RecommendFragment target, View source) {
        this.target = target;

        View view;
        // A missing required view makes the lookup throw, with this description naming the field.
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recommendRecyclerview = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerview, "field 'recommendRecyclerview'", RecyclerView.class);
        target.recommendRefresh = Utils.findRequiredViewAsType(source, R.id.recommend_refresh, "field 'recommendRefresh'", SmartRefreshLayout.class);
        target.matchView = Utils.findRequiredViewAsType(source, R.id.match_view, "field 'matchView'", OneKeyMatchMaleView.class);
    }

    @Override
    public void unbind() {
        V8RecommendFragment target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search = null;
        target.recommendRecyclerview = null;
        target.recommendRefresh = null;
        target.matchView = null;

        // The listener is removed from the stored search view so the view no longer holds a
        // reference to the fragment.
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
