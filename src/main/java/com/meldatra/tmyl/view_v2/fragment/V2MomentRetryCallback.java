/*
 * Gives the error and empty views of the moment feed a click handler that reloads with refresh set
 * to true. A success then replaces the list, and a further failure with the list still empty shows
 * the error view again.
 */
package com.meldatra.tmyl.view_v2.fragment;

import android.view.View;

import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.meldatra.tmyl.presenter.MomentPresenter;

// Both state views reload the first page when tapped.
final class V2MomentRetryCallback extends LoadingAndRetryCallback {

    V2MomentRetryCallback(V2MomentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void bindErrorView(View view) {
        view.setOnClickListener((clickedView) -> onRefreshClick(clickedView));
    }

    private void onRefreshClick(View view) {
        ((MomentPresenter)fragment.presenter).loadMoments(fragment.momentRequest, true);
    }

    @Override
    public final void bindEmptyView(View view) {
        view.setOnClickListener((clickedView) -> onRefreshClickRetry(clickedView));
    }

    private void onRefreshClickRetry(View view) {
        ((MomentPresenter)fragment.presenter).loadMoments(fragment.momentRequest, true);
    }

    final V2MomentFragment fragment;
}
