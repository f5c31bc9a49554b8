/*
 * Connects V9RecommendFragment to its layout: the constructor looks up each required view by id
 * and stores it in the fragment's fields. Clicks on the search icon, the guide overlay and the
 * match button go through debouncing listeners to onViewClicked. The clickable views are also kept
 * here so that unbind can clear their listeners along with the fragment fields. unbind may run
 * only once; a second call throws.
 */
package com.meldatra.tmyl.view9.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;
import com.meldatra.tmyl.R;

public class V9RecommendFragment_ViewBinding implements Unbinder {
    private V9RecommendFragment target;

    private View viewSearch;
    private View viewFlGuide;
    private View viewBtnMatchMember;

    public V9RecommendFragment_ViewBinding(final V9RecommendFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView throw if the view is missing or has the wrong type, and
        // the text names the field or method in that error.
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recommendRecyclerview = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerview, "field 'recommendRecyclerview'", RecyclerView.class);
        target.tvMatchMember = Utils.findRequiredViewAsType(source, R.id.tv_match_member, "field 'tvMatchMember'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_guide, "field 'flGuide' and method 'onViewClicked'");
        target.flGuide = Utils.castView(view, R.id.fl_guide, "field 'flGuide'", FrameLayout.class);
        viewFlGuide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshHorizontal.class);
        // The match button has no field in the fragment; only its click listener is bound, and the
        // view is kept so that unbind can detach it.
        view = Utils.findRequiredView(source, R.id.btn_match_member, "method 'onViewClicked'");
        viewBtnMatchMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        V9RecommendFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind call fail with the exception above.
            this.target = null;
            target.search = null;
            target.recommendRecyclerview = null;
            target.tvMatchMember = null;
            target.flGuide = null;
            target.refreshData = null;
            viewSearch.setOnClickListener(null);
            viewSearch = null;
            viewFlGuide.setOnClickListener(null);
            viewFlGuide = null;
            viewBtnMatchMember.setOnClickListener(null);
            viewBtnMatchMember = null;
        }
    }
}
