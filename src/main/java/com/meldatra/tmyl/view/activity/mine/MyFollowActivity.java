/*
 * Pages through followed users with FollowPresenter, as the fans list does, and adds cancelling. A
 * tap on an item's child view asks the presenter to cancel that follow. showWaitDialog puts up a
 * loading dialog, and onCancelSucceeded removes the row at the position sent with the request.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.FollowUser;
import com.meldatra.tmyl.bean.response.MyFollowResponse;
import com.meldatra.tmyl.contract.FollowContract;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.presenter.FollowPresenter;
import com.meldatra.tmyl.view.adapter.MyFollowAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The users I follow, paged: a tap opens the user's page, the item's button cancels the follow.
 */
public class MyFollowActivity extends BaseMvpActivity<FollowPresenter> implements FollowContract.View2 {
    @BindView(R.id.myfollow_refresh)
    SmartRefreshLayout myfollowRefresh;
    @BindView(R.id.myfollow_recyclerview)
    RecyclerView myfollowRecyclerview;

    private MyFollowAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myfollow;
    }

    @Override
    public FollowPresenter createPresenter() {
        return new FollowPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.my_follow);
        adapter = new MyFollowAdapter(R.layout.item_myfollow);
        adapter.setOnItemClickListener((a, view, position) -> HybridRouter.openUserPage(this, false, adapter.getItem(position).getId(), position));
        // The position goes with the request, so the success callback knows which row to remove.
        adapter.setOnItemChildClickListener((a, view, position) -> presenter.cancelFollow(adapter.getItem(position).getId(), position));
        myfollowRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        myfollowRecyclerview.setAdapter(adapter);
        myfollowRefresh.setOnRefreshListener(layout -> presenter.loadFollows(true));
        myfollowRefresh.setOnLoadMoreListener(layout -> presenter.loadFollows(false));
        presenter.loadFollows(true);
    }

    @Override
    public void showFollowLoading() {
    }

    @Override
    public void onFollowLoadFailed(String msg) {
        // Both spinners are stopped because the failed call may have been either a refresh or a
        // load-more.
        myfollowRefresh.finishRefresh();
        myfollowRefresh.finishLoadMore();
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void onFollowLoaded(MyFollowResponse result, boolean isRefresh) {
        myfollowRefresh.finishRefresh();
        myfollowRefresh.finishLoadMore();
        // Load-more stays enabled whatever page arrives. A refresh replaces the rows, and a later
        // page is appended only when it is not null.
        if (isRefresh) {
            adapter.setList(result.getList());
        } else if (result.getList() != null) {
            adapter.addData(result.getList());
        }
    }

    @Override
    public void showWaitDialog() {
        // The cast selects the String overload of showLoadingDialog, giving a dialog with no
        // message.
        showLoadingDialog((String) null);
    }

    @Override
    public void onCancelFailed(String msg) {
        // On failure the row stays where it is.
        dismissLoadingDialog();
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void onCancelSucceeded(int position) {
        dismissLoadingDialog();
        // Removing by position leaves the other rows in place without reloading the page.
        adapter.removeAt(position);
    }
}
