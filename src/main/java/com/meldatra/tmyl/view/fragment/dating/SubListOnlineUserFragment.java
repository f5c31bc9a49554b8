/*
 * Shows a paged ranking of online users for one RankType in two stacked lists: a ranked list held
 * in a header above a plain user list, both inside one RecyclerView. Every load goes through the
 * presenter's loadRankList(rankType, refresh): the first lazy load, pull-to-refresh and both retry
 * and empty taps pass true, and load-more passes false. The presenter reports back through the
 * loading, failed and loaded callbacks, which switch the loading, retry, empty or content overlay
 * only while both lists are empty. A refresh replaces both lists and broadcasts the response's
 * online-user description, while load-more appends only to the plain list.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.bus.EventBus;
import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.response.RankMemberListResponse;
import com.meldatra.tmyl.bean.rxbus.RankUserRuleEvent;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.OnlineUserContract;
import com.meldatra.tmyl.presenter.OnlineUserPresenter;
import com.meldatra.tmyl.view.adapter.RoomRankNorUserListAdapter;
import com.meldatra.tmyl.view.adapter.RoomRankUserListAdapter;

public class SubListOnlineUserFragment extends BaseFragment implements OnItemClickListener, OnlineUserContract.IView {

    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;

    /**
     * Set in createHeaderView; it shows rankUserAdapter inside the header of norUserAdapter.
     */
    private RecyclerView rankRecyclerView;
    private LoadingAndRetryManager loadService;
    private RoomRankNorUserListAdapter norUserAdapter = new RoomRankNorUserListAdapter();
    private RoomRankUserListAdapter rankUserAdapter = new RoomRankUserListAdapter();
    /**
     * Read from the arguments in onViewCreated and stays null when no arguments were set; passed
     * unchanged to every presenter call.
     */
    private RankType rankType;

    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Stores the rank type under the "type" key that onViewCreated reads back, so the value comes
     * back when the framework re-creates the fragment.
     */
    public static SubListOnlineUserFragment newInstance(RankType rankType) {
        Bundle args = new Bundle();
        args.putSerializable("type", rankType);
        SubListOnlineUserFragment sub = new SubListOnlineUserFragment();
        sub.setArguments(args);
        return sub;
    }

    protected OnlineUserPresenter createPresenter() {
        return new OnlineUserPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            rankType = (RankType) arguments.getSerializable("type");
        }
        initView();
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        ((OnlineUserPresenter) presenter).loadRankList(rankType, true);
    }

    private void initView() {
        // The overlay wraps the refresh layout, and both the retry tap and the empty tap restart
        // from the first page.
        loadService = LoadingAndRetryManager.create(refreshData, new LoadingAndRetryCallback() {
            @Override
            public void setRetryEvent(View view) {
                view.setOnClickListener(v -> retryLoad(v));
            }

            private void retryLoad(View v) {
                ((OnlineUserPresenter) presenter).loadRankList(rankType, true);
            }

            @Override
            public void setEmptyEvent(View view) {
                view.setOnClickListener(v -> retryEmptyLoad(v));
            }

            private void retryEmptyLoad(View v) {
                ((OnlineUserPresenter) presenter).loadRankList(rankType, true);
            }
        });

        // Refresh restarts paging, and load-more asks for the next page of the same rank type.
        refreshData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((OnlineUserPresenter) presenter).loadRankList(rankType, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((OnlineUserPresenter) presenter).loadRankList(rankType, true);
            }
        });

        rcvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvData.setAdapter(norUserAdapter);

        // The ranked list is a header row of the plain list, so both scroll together in rcvData.
        norUserAdapter.addHeaderView(createHeaderView());

        norUserAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRankListLoading() {
        // The full-screen loading state appears only on a first load; once either list has rows,
        // the pull indicator alone shows progress.
        if (norUserAdapter.getData().isEmpty() && rankUserAdapter.getItemCount() == 0) {
            loadService.showLoading();
        }
    }

    @Override
    public void onRankListFailed(String s) {
        // When data is already visible it is kept and only the error is toasted; both finish calls
        // stop whichever indicator is running.
        if (norUserAdapter.getData().isEmpty() && rankUserAdapter.getItemCount() == 0) {
            loadService.showRetry();
        }
        refreshData.finishRefresh();
        refreshData.finishLoadMore();

        UiHelper.getInstance().showToast(getContext(), s);
    }

    @Override
    public void onRankListLoaded(RankMemberListResponse response, boolean isRefresh) {
        if (isRefresh) {
            // Sent on every refresh, before the lists are updated, so listeners receive the
            // description text of the current ranking.
            EventBus.post(new RankUserRuleEvent(response.getOnlineUserDesc()));
            refreshData.finishRefresh();

            // Empty only when both lists are null or empty; for example, an empty plain list with
            // three ranked users still shows content.
            if ((response.getList() == null || response.getList().isEmpty())
                    && (response.getRankList() == null || response.getRankList().isEmpty())) {
                loadService.showEmpty();
            } else {
                loadService.showContent();
            }

            // setList replaces the rows, so a refresh drops any pages loaded before.
            rankUserAdapter.setList(response.getRankList());
            norUserAdapter.setList(response.getList());

        } else {
            refreshData.finishLoadMore();
            // Load-more never extends the ranked list; only plain-list rows are appended, and an
            // empty page adds nothing.
            if (response.getList() != null && response.getList().size() > 0) {
                norUserAdapter.addData(response.getList());
            }
            // The no-more-data toast is shown each time a load-more response is flagged as last.
            if (response.isLast()) {
                UiHelper.getInstance().showToastRes(getActivity(), R.string.no_more_data);
            }
        }
    }

    private View createHeaderView() {
        // Inflated without a parent, so the root's layout parameters from the XML are not applied.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_rank_view, null);
        rankRecyclerView = headerView.findViewById(R.id.rcv_rank_data);
        rankRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rankRecyclerView.setAdapter(rankUserAdapter);
        return headerView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof RoomRankNorUserListAdapter) {
        } else if (adapter instanceof RoomRankUserListAdapter) {
        }
    }

    /**
     * This layout must contain rcv_data and refresh_data, the ids bound to rcvData and
     * refreshData.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_sub_list_online_user;
    }
}
