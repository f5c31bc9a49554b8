/*
 * Pages through followers with FansPresenter. The first load and pull-to-refresh ask for a fresh
 * first page, and load-more asks for the next page. The presenter answers through onFansLoaded or
 * onFansLoadFailed, and load-more is switched off once a page reports that it is the last.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ChatLauncher;
import com.meldatra.tmyl.bean.response.MyFansResponse;
import com.meldatra.tmyl.contract.FansContract;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.presenter.FansPresenter;
import com.meldatra.tmyl.view.adapter.MyFansAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The users who follow me, paged: a tap opens the user's page, the item's chat button opens a
 * conversation with the user.
 */
public class MyFansActivity extends BaseMvpActivity<FansPresenter> implements FansContract.View2 {
    @BindView(R.id.myfans_refresh)
    SmartRefreshLayout myfansRefresh;
    @BindView(R.id.myfans_recyclerview)
    RecyclerView myfansRecyclerview;

    private MyFansAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myfans;
    }

    @Override
    public FansPresenter createPresenter() {
        return new FansPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.my_fans);
        adapter = new MyFansAdapter(R.layout.item_myfans);
        adapter.setOnItemClickListener((a, view, position) -> HybridRouter.openUserPage(this, false, adapter.getItem(position).getId(), position));
        // The tapped fan's id, nickname and avatar are passed to open the conversation.
        adapter.setOnItemChildClickListener((a, view, position) -> ChatLauncher.openConversation(this, adapter.getItem(position).getId(), adapter.getItem(position).getNickname(), adapter.getItem(position).getAvatar()));
        myfansRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        myfansRecyclerview.setAdapter(adapter);
        myfansRefresh.setOnRefreshListener(layout -> presenter.loadFans(true));
        myfansRefresh.setOnLoadMoreListener(layout -> presenter.loadFans(false));
        // The first load counts as a refresh, so the list starts from the first page.
        presenter.loadFans(true);
    }

    @Override
    public void showFansLoading() {
    }

    @Override
    public void onFansLoadFailed(String msg) {
        // Both spinners are stopped because the failed call may have been either a refresh or a
        // load-more.
        myfansRefresh.finishRefresh();
        myfansRefresh.finishLoadMore();
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void onFansLoaded(MyFansResponse result, boolean isRefresh) {
        myfansRefresh.finishRefresh();
        myfansRefresh.finishLoadMore();
        // Load-more stays enabled until a page is marked last, and a later refresh that is not the
        // last page enables it again.
        myfansRefresh.setEnableLoadMore(!result.isLast());
        // A refresh replaces the list even when the returned list is null; a later page is
        // appended only when it is present.
        if (isRefresh) {
            adapter.setList(result.getList());
        } else if (result.getList() != null) {
            adapter.addData(result.getList());
        }
    }
}
