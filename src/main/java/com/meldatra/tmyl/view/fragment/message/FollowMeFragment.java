/*
 * Shows the people who follow the current user in a list that supports pull-to-refresh and
 * load-more, backed by a FansPresenter that answers through the FansContract.View2 methods.
 * lazyInit wires the loading/retry overlay, the refresh listener and the adapter, then requests
 * the first page. Refresh and retry reload from the start with loadFans(true), and scrolling to
 * the bottom appends with loadFans(false). The full-page loading and error states appear only
 * while the adapter holds no rows, so a slow or failed reload over a filled list leaves the rows
 * visible.
 */
package com.meldatra.tmyl.view.fragment.message;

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
import com.meldatra.tmyl.bean.response.MyFansResponse;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.FansContract;
import com.meldatra.tmyl.presenter.FansPresenter;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.view.adapter.MyFansAdapter;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;

public class FollowMeFragment extends BaseFragment
    implements OnItemChildClickListener, OnItemClickListener, FansContract.View2 {

    private LoadingAndRetryManager loadingHelper;
    private MyFansAdapter fansAdapter;
    @BindView(R.id.myfans_recyclerview)
    RecyclerView myfansRecyclerview;
    @BindView(R.id.myfans_refresh)
    SmartRefreshLayout myfansRefresh;

    /**
     * Every cast of presenter to FansPresenter in this class relies on this delegation.
     */
    @Override
    public BasePresenter createPresenter() {
        return createFansPresenter();
    }

    public FansPresenter createFansPresenter() {
        return new FansPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_follow_me;
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        // The overlay is built on the fragment itself, and its retry view reloads the first page.
        loadingHelper =
            LoadingAndRetryManager.generate(this, new LoadingAndRetryCallback() {
                @Override
                public void addRetryEvent(View view) {
                    view.setOnClickListener(v -> retryLoad(v));
                }
            });
        myfansRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((FansPresenter) presenter).loadFans(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((FansPresenter) presenter).loadFans(true);
            }
        });
        fansAdapter = new MyFansAdapter(R.layout.item_myfans);
        fansAdapter.addChildClickViewIds(R.id.item_profile_chat);
        fansAdapter.setOnItemClickListener(this);
        fansAdapter.setOnItemChildClickListener(this);
        myfansRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        myfansRecyclerview.setAdapter(fansAdapter);
        ((FansPresenter) presenter).loadFans(true);
    }

    private void retryLoad(View view) {
        ((FansPresenter) presenter).loadFans(true);
    }

    @Override
    public void showFansLoading() {
        // For example, with twenty rows showing, a pull-to-refresh shows only the refresh header
        // and not the page-level spinner.
        if (fansAdapter.getData().size() == 0)
            loadingHelper.showLoading();
    }

    @Override
    public void onFansLoadFailed(String msg) {
        // Both are finished, with false marking them unsuccessful, because the failure does not
        // say which kind of load it was.
        myfansRefresh.finishRefresh(false);
        myfansRefresh.finishLoadMore(false);
        if (fansAdapter.getData().size() == 0)
            loadingHelper.showError();
        UiHelper.getInstance().showToast(getActivity(), msg);
    }

    @Override
    public void onFansLoaded(MyFansResponse result, boolean isRefresh) {
        loadingHelper.showContent();
        if (isRefresh) {
            myfansRefresh.finishRefresh();
            // An empty first page switches to the empty state and leaves the adapter rows as they
            // were.
            if (result.getList() == null || result.getList().size() == 0) {
                loadingHelper.showEmpty();
            } else {
                // Load more stays on until the response marks itself as the last page.
                myfansRefresh.setEnableLoadMore(!result.isLast());
                loadingHelper.showContent();
                fansAdapter.replaceData(result.getList());
            }
        } else {
            myfansRefresh.finishLoadMore();
            if (result.getList() == null || result.getList().size() == 0) {
                // A load-more that returns nothing only shows a toast; load more stays enabled, so
                // the next scroll to the bottom asks again.
                UiHelper.getInstance().showToast(getActivity(), R.string.no_more_data);
            } else {
                fansAdapter.addData(result.getList());
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        switch (view.getId()) {
            case R.id.item_profile_chat:
                // Only item_profile_chat is registered as a clickable child, so this is the only
                // case; the chat goes to the id of the fan at row i.
                UserManager.getInstance().startChat(getActivity(), Conversation.ConversationType.PRIVATE,
                    fansAdapter.getData().get(i).getId(), ChatSource.OTHER);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // Passes the tapped row's id to HybridRouter.open.
        HybridRouter.open(getActivity(), false, fansAdapter.getItem(i).getId(), -1);
    }

}
