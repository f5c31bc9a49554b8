/*
 * Connects the refresh layout's gestures to the fragment's presenter. A pull-down reloads the
 * first page with refresh set to true, and scrolling past the end asks for the next page with
 * false so the rows are appended. Both pass the fragment's shared momentRequest.
 */
package com.meldatra.tmyl.view_v2.fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.presenter.MomentPresenter;

final class V2MomentRefreshListener implements OnRefreshLoadMoreListener {

    V2MomentRefreshListener(V2MomentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        ((MomentPresenter)fragment.presenter).loadMoments(fragment.momentRequest, false);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ((MomentPresenter)fragment.presenter).loadMoments(fragment.momentRequest, true);
    }

    final V2MomentFragment fragment;
}
