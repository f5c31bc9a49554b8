/*
 * Lists the users the current user follows, with pull-to-refresh, paging and a cancel-follow
 * button on each row, backed by a FollowPresenter that answers through FollowContract.View2.
 * lazyInit sets up the loading/retry overlay, the refresh listener and the adapter before
 * requesting the first page. Refresh and retry call loadFollows(true), and reaching the bottom
 * calls loadFollows(false). Cancelling sends the row's id and index to the presenter, which shows
 * a wait dialog; on success that index is removed from the adapter. The page-level loading and
 * error states appear only while the adapter is empty.
 */
package com.meldatra.tmyl.view.fragment.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MyFollowResponse;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.FollowContract;
import com.meldatra.tmyl.presenter.FollowPresenter;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.view.adapter.MyFollowAdapter;

public class MineFollowFragment extends BaseFragment
    implements OnItemChildClickListener, OnItemClickListener, FollowContract.View2 {
    private LoadingAndRetryManager loadingHelper;
    private MyFollowAdapter followAdapter;
    @BindView(R.id.myfollow_recyclerview)
    RecyclerView myfollowRecyclerview;
    @BindView(R.id.myfollow_refresh)
    SmartRefreshLayout myfollowRefresh;

    @Override
    protected BasePresenter createPresenter() {
        return createFollowPresenter();
    }

    protected FollowPresenter createFollowPresenter() {
        return new FollowPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_follow;
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        // The overlay is placed over the refresh layout rather than over the whole fragment, and
        // its retry view reloads the first page.
        loadingHelper =
            LoadingAndRetryManager.generate(myfollowRefresh, new LoadingAndRetryCallback() {

                @Override
                public void addRetryEvent(View view) {
                    view.setOnClickListener(v -> retryLoad(v));
                }
            });
        myfollowRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((FollowPresenter) presenter).loadFollows(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((FollowPresenter) presenter).loadFollows(true);
            }
        });
        followAdapter = new MyFollowAdapter(R.layout.item_myfollow);
        followAdapter.addChildClickViewIds(R.id.item_myfollow_cancelfollow);
        followAdapter.setOnItemChildClickListener(this);
        followAdapter.setOnItemClickListener(this);
        myfollowRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        myfollowRecyclerview.setAdapter(followAdapter);
        ((FollowPresenter) presenter).loadFollows(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void retryLoad(View view) {
        ((FollowPresenter) presenter).loadFollows(true);
    }

    @Override
    public void showFollowLoading() {
        // A reload over rows that are already shown keeps them visible instead of swapping in the
        // spinner.
        if (followAdapter.getData().size() == 0)
            loadingHelper.showLoading();
    }

    @Override
    public void onFollowLoadFailed(String msg) {
        // Both animations are finished because a failure does not say whether it came from a
        // refresh or a load-more; unlike the fans list, no failure flag is passed.
        myfollowRefresh.finishRefresh();
        myfollowRefresh.finishLoadMore();
        if (followAdapter.getData().size() == 0)
            loadingHelper.showError();
        UiHelper.getInstance().showToast(getActivity(), msg);
    }

    @Override
    public void onFollowLoaded(MyFollowResponse result, boolean isRefresh) {
        loadingHelper.showContent();
        if (isRefresh) {
            myfollowRefresh.finishRefresh();
            if (result.getList() == null || result.getList().size() == 0) {
                loadingHelper.showEmpty();
            } else {
                // Load more is decided by page size: a first page of 10 or more rows enables it,
                // and a page of 9 disables it.
                myfollowRefresh.setEnableLoadMore(result.getList().size() >= 10);
                loadingHelper.showContent();
                followAdapter.replaceData(result.getList());
            }
        } else {
            myfollowRefresh.finishLoadMore();
            if (result.getList() == null || result.getList().size() == 0) {
                // A load-more that brings nothing new only shows a toast, and load more stays
                // enabled.
                UiHelper.getInstance().showToast(getActivity(), R.string.no_more_data);
            } else {
                followAdapter.addData(result.getList());
            }
        }
    }

    @Override
    public void showWaitDialog() {
        // Pairs with dismissWaitDialog in both cancel callbacks below.
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void onCancelFailed(String msg) {
        dismissWaitDialog();
        UiHelper.getInstance().showToast(getActivity(), msg);
    }

    @Override
    public void onCancelSucceeded(int position) {
        dismissWaitDialog();
        // position is the row index that was passed to cancelFollow when the button was tapped.
        followAdapter.remove(position);
        // Removing the last followed user switches to the empty state; for example, with one row
        // left, a successful cancel brings the size to 0.
        if (followAdapter.getData().size() == 0)
            loadingHelper.showEmpty();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // the cancel-follow button is the only child view registered for clicks
        ((FollowPresenter) presenter).cancelFollow(followAdapter.getData().get(i).getId(), i);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // Passes the tapped row's id to HybridRouter.open with the same other arguments the fans
        // list uses.
        HybridRouter.open(getActivity(), false, followAdapter.getItem(i).getId(), -1);
    }
}
