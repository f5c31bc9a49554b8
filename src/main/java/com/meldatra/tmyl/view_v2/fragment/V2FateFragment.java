/*
 * Shows a three-column grid of users with pull-to-refresh and load-more, loaded from
 * FatePresenter, and removes users reported as blocked. onViewCreated builds the status overlay,
 * the refresh listeners and the adapter, and onInit starts the first load. The presenter answers
 * through showLoading, showFateList and onLoadError, and the same fateRequest is sent with every
 * load. Tapping a user opens their profile page with the grid index. A HomeUserBlockEvent from the
 * event bus removes the row at the position it carries.
 */
package com.meldatra.tmyl.view_v2.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.bus.EventBus;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.HomeWithFilterRequest;
import com.meldatra.tmyl.bean.response.HomeUserResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponse;
import com.meldatra.tmyl.bean.rxbus.HomeUserBlockEvent;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.FateContract;
import com.meldatra.tmyl.presenter.FatePresenter;
import com.meldatra.tmyl.view9.activity.V9PersonHomeActivity;
import com.meldatra.tmyl.view_v2.adapter.V2FateAdapter;

public class V2FateFragment extends BaseMvpFragment<FatePresenter> implements com.chad.library.adapter.base.listener.OnItemClickListener,
        FateContract.View
{

    @BindView(R.id.fate_recyclerview)
     RecyclerView       fateRecyclerview;
    @BindView(R.id.fate_refresh)
     SmartRefreshLayout fateRefresh;
    private V2FateAdapter       fateAdapter;
    /**
     * Shared by every refresh, load-more and retry call.
     */
    private HomeWithFilterRequest fateRequest = new HomeWithFilterRequest();

    private LoadingAndRetryManager statusLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_v2fate;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new FatePresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both status views reload the list from the first page when tapped
        statusLayout = LoadingAndRetryManager.wrap(fateRefresh, new LoadingAndRetryCallback()
        {
            @Override
            public final void bindErrorView(View view) {
                view.setOnClickListener(this::reloadFate);
            }

            private void reloadFate(View view) {
                presenter.loadFateList(fateRequest, true);
            }

            @Override
            public final void bindEmptyView(View view) {
                view.setOnClickListener(this::reloadFateEmpty);
            }

            private void reloadFateEmpty(View view) {
                presenter.loadFateList(fateRequest, true);
            }
        });
        fateRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadFateList(fateRequest, false);
            }

            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadFateList(fateRequest, true);
            }
        });

        fateAdapter = new V2FateAdapter();
        fateAdapter.setAnimationEnable(true);
        // Three users per grid row.
        fateRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        fateAdapter.setOnItemClickListener(this);
        fateRecyclerview.setAdapter(fateAdapter);
    }

    @Override
    public final void onInit(Bundle bundle) {
        super.onInit(bundle);
        // The first load relies on fateAdapter and statusLayout from onViewCreated, because
        // showLoading and showFateList read both of them.
        presenter.loadFateList(fateRequest, true);
    }

    @Override
    public final void subscribeEvents() {
        // Routes every HomeUserBlockEvent to onUserBlocked for this fragment.
        EventBus.subscribe(this, HomeUserBlockEvent.class, this::onUserBlocked);
    }

    private void onUserBlocked(HomeUserBlockEvent event) throws Exception {
        // A negative position is ignored, so such an event leaves the grid unchanged.
        if (event.getPosition() >= 0) {
            fateAdapter.remove(event.getPosition());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", fateAdapter.getData().get(i).getId());
        // Sends the user's id as "uid" and the grid index as "position". The index follows this
        // adapter's order at the moment of the tap, and onUserBlocked removes rows by index.
        bundle.putInt("position", i);
        launchActivityWithExtras(V9PersonHomeActivity.class, bundle);
    }

    @Override
    public final void showLoading() {
        // Only an empty grid gets the full-screen loading view; otherwise the refresh header shows
        // progress.
        if (fateAdapter.getData().size() == 0) {
            statusLayout.showLoading();
        }
    }

    @Override
    public final void onLoadError(String msg) {
        // With no rows, the retryable error view replaces the grid; otherwise the rows stay and
        // only the spinners stop. The message is toasted either way.
        if (fateAdapter.getData().size() == 0) {
            statusLayout.showError();
        } else {
            fateRefresh.finishRefresh();
            fateRefresh.finishLoadMore();
        }

        UiHelper.beforeToast();
        ToastUtil.showText(getActivity(), msg);
    }

    @Override
    public final void showFateList(ListHomeWithFilterResponse listHomeWithFilterResponse, boolean isRefresh) {
        if (isRefresh) {
            fateRefresh.finishRefresh();
            // A missing or empty first page shows the empty view.
            if (listHomeWithFilterResponse.getData() == null || listHomeWithFilterResponse.getData().size() == 0) {
                statusLayout.showEmpty();
            } else {
                // Load-more stays on only for a first page of at least 20 users: 20 enables it and
                // 19 disables it.
                fateRefresh.setEnableLoadMore(listHomeWithFilterResponse.getData().size() >= 20);
                statusLayout.showContent();
                fateAdapter.replaceData(listHomeWithFilterResponse.getData());
            }
        } else {
            fateRefresh.finishLoadMore();
            // A null or empty further page keeps the grid as it is and only toasts that there is
            // no more data.
            if (listHomeWithFilterResponse.getData() == null || listHomeWithFilterResponse.getData().size() == 0) {
                UiHelper.beforeToast();
                ToastUtil.showTextRes(getActivity(), R.string.no_more_data);
                return;
            }
            fateAdapter.addData(listHomeWithFilterResponse.getData());
        }
    }

}
