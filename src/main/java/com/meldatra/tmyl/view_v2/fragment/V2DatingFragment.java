/*
 * Shows a paged list of dating posts with pull-to-refresh and load-more, and lets the user open a
 * post or apply to it. onInit wires the status overlay, the refresh listeners and the adapter,
 * then asks DatingPresenter for the first page. The presenter answers through the DatingView
 * callbacks showLoading, showDatingList and onLoadError. A refresh replaces the adapter's rows
 * while a load-more appends to them, and the same datingRequest is passed on every call. Applying
 * passes the row index to presenter.applyDating, and onApplySuccess receives an index and marks
 * that row as applied.
 */
package com.meldatra.tmyl.view_v2.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.DatingApplyRequest;
import com.meldatra.tmyl.bean.request.DatingRequest;
import com.meldatra.tmyl.bean.response.DatingBean;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.DatingContract;
import com.meldatra.tmyl.presenter.DatingPresenter;
import com.meldatra.tmyl.view.activity.dating.DatingDetailActivity;
import com.meldatra.tmyl.view.activity.dating.PublishDatingActivity;
import com.meldatra.tmyl.view_v2.adapter.V2DatingAdapter;

import java.util.List;

public class V2DatingFragment extends BaseMvpFragment<DatingPresenter> implements com.chad.library.adapter.base.listener.OnItemChildClickListener,
        com.chad.library.adapter.base.listener.OnItemClickListener, DatingContract.DatingView
{

    @BindView(R.id.dating_recyclerview)
    RecyclerView       datingRecyclerview;
    @BindView(R.id.dating_refresh)
    SmartRefreshLayout datingRefresh;
    private LoadingAndRetryManager statusLayout;
    private V2DatingAdapter datingAdapter;
    /**
     * One request object is reused for every refresh, load-more and retry, so any state it carries
     * is shared by all of them.
     */
    DatingRequest datingRequest = new DatingRequest();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_v2dating;
    }

    /**
     * Opens the screen for publishing a new dating post; the binding class attaches this to clicks
     * on the dating_new view.
     */
    @OnClick
    public void onViewClicked() {
        launchActivity(PublishDatingActivity.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Bundle bundle = new Bundle();
        // The keys "aid" and "type" must match what DatingDetailActivity reads, or the detail
        // screen gets no post.
        bundle.putString("aid", datingAdapter.getData().get(i).getId());
        bundle.putString("type", datingAdapter.getData().get(i).getType());
        launchActivityWithExtras(DatingDetailActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Any child-view click on a row counts as an apply; the row index is passed along so
        // onApplySuccess can update that same row.
        presenter.applyDating(new DatingApplyRequest(datingAdapter.getData().get(i).getId()), i);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new DatingPresenter();
    }

    @Override
    public final void onInit(Bundle bundle) {
        super.onInit(bundle);
        // Both status views reload the list from the first page when tapped
        statusLayout = LoadingAndRetryManager.wrap(datingRefresh, new LoadingAndRetryCallback()
        {
            @Override
            public final void bindErrorView(View view) {
                view.setOnClickListener(this::reloadDating);
            }

            private void reloadDating(View view) {
                presenter.loadDatingList(datingRequest, true);
            }

            @Override
            public final void bindEmptyView(View view) {
                view.setOnClickListener(this::reloadDatingEmpty);
            }

            private void reloadDatingEmpty(View view) {
                presenter.loadDatingList(datingRequest, true);
            }
        });
        datingRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadDatingList(datingRequest, false);
            }

            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadDatingList(datingRequest, true);
            }
        });

        datingAdapter = new V2DatingAdapter();
        datingAdapter.setAnimationEnable(true);
        // The fragment handles whole-row clicks, which open the detail screen, and child-view
        // clicks, which apply.
        datingAdapter.setOnItemClickListener(this);
        datingAdapter.setOnItemChildClickListener(this);

        datingRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        datingRecyclerview.setAdapter(datingAdapter);

        // The first load runs after the adapter and statusLayout exist, because showLoading and
        // showDatingList read both of them.
        presenter.loadDatingList(datingRequest, true);
    }

    @Override
    public final void showLoading() {
        // Only an empty list gets the full-screen loading view; with rows already shown, a
        // pull-to-refresh keeps them visible and the refresh header shows progress instead.
        if (datingAdapter.getData().size() == 0) {
            statusLayout.showLoading();
        }
    }


    @Override
    public final void onLoadError(String msg) {
        // With no rows, the error view replaces the list and a tap on it retries; otherwise the
        // rows stay and only the refresh and load-more spinners are stopped. The message is
        // toasted in both cases.
        if (datingAdapter.getData().size() == 0) {
            statusLayout.showError();
        } else {
            datingRefresh.finishRefresh();
            datingRefresh.finishLoadMore();
        }
        UiHelper.beforeToast();
        ToastUtil.showText(getActivity(), msg);
    }
    @Override
    public final void showDatingList(List<DatingBean> datingBeanList, boolean isRefresh) {
        if (isRefresh) {
            datingRefresh.finishRefresh();
            // A null or empty first page shows the empty view, and tapping that view reloads.
            if (datingBeanList == null || datingBeanList.size() == 0) {
                statusLayout.showEmpty();
            } else {
                statusLayout.rootView.setPadding(0, 0, 0, 0);
                // Load-more is offered only when the first page holds at least 10 posts: 10
                // enables it and 9 disables it, so a short page is treated as the last one.
                datingRefresh.setEnableLoadMore(datingBeanList.size() >= 10);
                statusLayout.showContent();
                datingAdapter.replaceData(datingBeanList);
            }
        } else {
            datingRefresh.finishLoadMore();
            // An empty further page leaves the rows untouched and only tells the user that there
            // is no more data.
            if (datingBeanList.size() == 0) {
                UiHelper.beforeToast();
                ToastUtil.showTextRes(getActivity(), R.string.no_more_data);
                return;
            }
            datingAdapter.addData(datingBeanList);
        }
    }

    @Override
    public final void showWaiting() {
        // Shows a progress dialog while an apply request runs; onApplyError and onApplySuccess
        // both hide it.
        showProgress(R.string.waitting);
    }

    @Override
    public final void onApplyError(String msg) {
        hideProgress();
        UiHelper.beforeToast();
        ToastUtil.showText(getActivity(), msg);
    }

    @Override
    public final void onApplySuccess(int pos) {
        hideProgress();
        // Marks the row at the returned index as applied and redraws only that row.
        datingAdapter.getData().get(pos).setHasApply(true);
        datingAdapter.notifyItemChanged(pos);
    }
}
