/*
 * Shows a horizontally paged list of recommended users, fed by RecommendPresenter through the
 * RecommendContract.View callbacks. Loading starts in lazyInit and is repeated by pull-to-refresh,
 * load-more and taps on the empty or retry page. Each of these calls loadRecommendList, with true
 * to replace the list or false to append, and showRecommendList or onLoadFailed then closes the
 * matching refresh state. Taps on an item or its button enter a room, start an accost, open a chat
 * or open the user page, while bus events remove or update items by adapter position. A per-user
 * preference flag decides whether the swipe guide overlay is shown.
 */
package com.meldatra.tmyl.view9.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.bus.EventBus;
import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.view.base.BaseMvpFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.rxbus.EnbaleAccostEvent;
import com.meldatra.tmyl.bean.rxbus.HomeUserBlockEvent;
import com.meldatra.tmyl.bean.vo.HomeUserVO;
import com.meldatra.tmyl.bean.vo.RecommendListResponse;
import com.meldatra.tmyl.bean.vo.RecommendVO;
import com.meldatra.tmyl.chatroom.RoomManager;

import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.RecommendContract;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.presenter.RecommendPresenter;
import com.meldatra.tmyl.view.activity.dating.MatchGameActivity;
import com.meldatra.tmyl.view.activity.home.SearchUserActivity;
import com.meldatra.tmyl.view.widget.dialog.RecommendPopDialog;
import com.meldatra.tmyl.view9.adapter.V9RecommendAdapter;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;

/**
 * 推荐
 */

public class V9RecommendFragment extends BaseMvpFragment
        implements RecommendContract.View, OnItemChildClickListener, OnItemClickListener {

    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.recommend_recyclerview)
    RecyclerView recommendRecyclerview;
    @BindView(R.id.tv_match_member)
    TextView tvMatchMember;
    @BindView(R.id.fl_guide)
    FrameLayout flGuide;
    /**
     * The view that loadingManager is generated over; showContent, showEmpty and showRetry switch
     * between it and the manager's own pages.
     */
    @BindView(R.id.refresh_data)
    SmartRefreshHorizontal refreshData;
    /**
     * Holds RecommendVO items; the handlers below cast entries with view type 0 to HomeUserVO.
     */
    private V9RecommendAdapter recommendAdapter;
    private LoadingAndRetryManager loadingManager;

    @Override
    protected BasePresenter createPresenter() {
        // Goes through a protected factory that a subclass can override; every handler below casts
        // presenter to RecommendPresenter, so the factory must return one.
        return this.createRecommendPresenter();
    }

    protected RecommendPresenter createRecommendPresenter() {
        return new RecommendPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_v9recommend;
    }

    @OnClick({R.id.search, R.id.btn_match_member, R.id.fl_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                openActivity(SearchUserActivity.class);
                break;
            case R.id.btn_match_member:
                MatchGameActivity.start(getContext(), false);
                break;
            case R.id.fl_guide:
                flGuide.setVisibility(View.GONE);
                // The key includes the current user id, so dismissing the guide hides it for that
                // user only; showRecommendList reads the same key after each non-empty refresh.
                SharedPrefsHelper.getInstance().putBoolean("sp.permission.ui.v9.slide.guide" + UserManager.getInstance().getUser().getId(), true);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be created before the text views below are looked up, since the empty and retry
        // pages come from this manager; tapping either page reloads from the first page.
        loadingManager = LoadingAndRetryManager.generate(refreshData, new LoadingAndRetryCallback() {
            @Override
            public void setRetryEvent(final View view) {
                view.setOnClickListener((view1) -> reloadOnRetry(view1));
            }

            private void reloadOnRetry(View view) {
                ((RecommendPresenter) presenter).loadRecommendList(true);
            }

            @Override
            public void setEmptyEvent(final View view) {
                view.setOnClickListener((view1) -> reloadOnEmpty(view1));
            }

            private void reloadOnEmpty(View v) {
                ((RecommendPresenter) presenter).loadRecommendList(true);
            }
        });
        // Refresh passes true, which makes showRecommendList replace the list, while load-more
        // passes false to append to it.
        refreshData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((RecommendPresenter) presenter).loadRecommendList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((RecommendPresenter) presenter).loadRecommendList(true);
            }
        });
        // The listener turns loading more on only for a layout never detached, and the loading
        // manager has just moved it out of the shown page into its own layout.
        refreshData.setEnableLoadMore(true);
        // Recolors the manager's empty and retry messages to white; this only works after generate
        // has built those pages.
        TextView emptyText = loadingManager.loadingAndRetryLayout.getEmptyView().findViewById(R.id.base_empty_text);
        TextView retryText = loadingManager.loadingAndRetryLayout.getRetryView().findViewById(R.id.base_retry_text);
        emptyText.setTextColor(Color.parseColor("#ffffff"));
        retryText.setTextColor(Color.parseColor("#ffffff"));
        recommendAdapter = new V9RecommendAdapter();
        // Only the button is registered for child clicks, so a tap anywhere else on the item goes
        // to onItemClick.
        recommendAdapter.addChildClickViewIds(new int[]{R.id.item_recommend_btn});
        recommendAdapter.setOnItemClickListener(this);
        recommendAdapter.setOnItemChildClickListener(this);
        recommendRecyclerview.setItemAnimator(new DefaultItemAnimator());
        recommendRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recommendRecyclerview.setAdapter(recommendAdapter);
        // 添加滑动停留效果
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Snaps each horizontal swipe to one item, so the list moves a page at a time.
        snapHelper.attachToRecyclerView(recommendRecyclerview);
        // The shown player count is random on each view creation: Math.random() lies in [0, 1), so
        // the product lies in [0, 3001) and rounds to 0..3001, giving 7000..10001. For example,
        // 0.5 gives round(1500.5) = 1501, shown as 8501.
        long playingCount = Math.round(Math.random() * (10000 - 7000 + 1)) + 7000L;
        tvMatchMember.setText(String.format("%s人在玩", playingCount));
    }

    @Override
    protected void subscribeEvents() {
        // Both handlers index the adapter with the position carried by the event, and both ignore
        // negative positions.
        EventBus.subscribe(this, HomeUserBlockEvent.class, event -> onUserBlocked(event));
        EventBus.subscribe(this, EnbaleAccostEvent.class, event -> onAccostEnabled(event));
    }

    private void onUserBlocked(HomeUserBlockEvent event) throws Exception {
        if (event.getPosition() >= 0) {
            recommendAdapter.remove(event.getPosition());
        }
    }

    private void onAccostEnabled(final EnbaleAccostEvent event) throws Exception {
        // Only non-video events change the list; the item is cast only when its view type is 0,
        // and then the whole list is redrawn.
        if (!event.isVideo() && event.getPosition() >= 0) {
            RecommendVO item = recommendAdapter.getData().get(event.getPosition());
            if (item.getViewType() == 0) {
                ((HomeUserVO) item).setEnableAccost(false);
                recommendAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void lazyInit() {
        // Starts the first load with true, so its result replaces the adapter data.
        super.lazyInit();
        ((RecommendPresenter) presenter).loadRecommendList(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
        // Treats the clicked item as a HomeUserVO without checking its view type.
        final HomeUserVO item = (HomeUserVO) recommendAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.item_recommend_btn:
                // A user in a room is joined, unless the room is LOCK_3P, which only shows a
                // toast. Otherwise a male viewer accosts a user still open to accost, and the
                // position is passed along so that onAccostResult can update that item. A male
                // viewer whose accost is used up opens a private chat, and a viewer of any other
                // gender opens the user page.
                if (!TextUtils.isEmpty(item.getRoomId())) {
                    if (item.getRoomMode() == RoomMode.LOCK_3P) {
                        UiHelper.getToastUtil().showToastRes(getActivity(), R.string.unsupport_current);
                    } else {
                        RoomManager.getInstance().enterRoom(getActivity(), item.getRoomId(), null, false);
                    }
                } else {
                    if (UserManager.getInstance().getUser().getGender() == Gender.MALE
                            && item.isEnableAccost()) {
                        ((RecommendPresenter) presenter).accost(new AccostRequest(item.getId()), position);
                    } else {
                        if (UserManager.getInstance().getUser().getGender() == Gender.MALE) {
                            UserManager.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, item.getId(), ChatSource.OTHER);
                        } else {
                            HybridRouter.openUserPage(getActivity(), false, item.getId(), position);
                        }
                    }
                }
                break;
            case R.id.item_recommend_more:
                // 更多
                UiHelper.getInstance().showRecommendPopDialog(getChildFragmentManager(), item.getNickname(), new RecommendPopDialog.ActionListener() {
                    @Override
                    public void onNotInterested() {
                        ((RecommendPresenter) presenter).reduceSimilarRecommend(item.getId());
                        recommendAdapter.remove(position);
                        UiHelper.getToastUtil().showToast(getActivity(), "将减少推荐类似用户");
                    }

                    @Override
                    public void onDislike() {
                        ((RecommendPresenter) presenter).reduceSimilarRecommend(item.getId());
                        recommendAdapter.remove(position);
                        UiHelper.getToastUtil().showToast(getActivity(), "将减少推荐类似用户");
                    }
                });
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
        // A tap on an item whose view type is not 0 does nothing; users in a room are handled as
        // in the button branch, and all others open the user page.
        if (adapter == this.recommendAdapter) {
            final RecommendVO item = this.recommendAdapter.getData().get(position);
            if (item.getViewType() == 0) {
                HomeUserVO user = (HomeUserVO) item;
                if (!TextUtils.isEmpty(user.getRoomId())) {
                    if (user.getRoomMode() == RoomMode.LOCK_3P) {
                        UiHelper.getToastUtil().showToastRes(getActivity(), R.string.unsupport_current);
                    } else {
                        RoomManager.getInstance().enterRoom(getActivity(), user.getRoomId(), null, false);
                    }
                } else {
                    HybridRouter.openUserPage(getActivity(), false, user.getId(), position);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        // The full-page loading view appears only while the list is empty, so a refresh over shown
        // items keeps them visible.
        if (recommendAdapter.getData().size() == 0) {
            loadingManager.showLoading();
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        // The retry page replaces the content only when nothing is shown; both refresh and
        // load-more are finished because the failure does not say which request it was.
        if (recommendAdapter.getData().size() == 0) {
            loadingManager.showRetry();
        }
        refreshData.finishRefresh();
        refreshData.finishLoadMore();
        UiHelper.getToastUtil().showToast(getActivity(), msg);
    }

    @Override
    public void showRecommendList(RecommendListResponse response, boolean isRefresh) {
        // A refresh replaces the adapter data, but a null or empty page only shows the empty view
        // and leaves the previous adapter data in place.
        if (isRefresh) {
            refreshData.finishRefresh();
            if (response.getList() == null || response.getList().size() == 0) {
                loadingManager.showEmpty();
            } else {
                // Shows the guide overlay until the user taps it, which stores true under this
                // same per-user key.
                boolean guide = SharedPrefsHelper.getInstance().getBoolean("sp.permission.ui.v9.slide.guide" + UserManager.getInstance().getUser().getId(), false);
                if (!guide) {
                    flGuide.setVisibility(View.VISIBLE);
                } else {
                    flGuide.setVisibility(View.GONE);
                }
                loadingManager.showContent();
                recommendAdapter.setList(response.getList());
            }
        } else {
            // Load-more appends only non-empty pages, and a toast tells the user when the response
            // is marked last.
            refreshData.finishLoadMore();
            if (response.getList() != null && response.getList().size() > 0) {
                recommendAdapter.addData(response.getList());
            }
            if (response.isLast()) {
                UiHelper.getToastUtil().showToastRes(getActivity(), R.string.no_more_data);
            }
        }
    }

    @Override
    public void showWaitingDialog() {
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void onStrikeUpFailed(String msg) {
        // Closes the dialog opened by showWaitingDialog and shows the given message.
        dismissLoadingDialog();
        UiHelper.getToastUtil().showToast(getContext(), msg);
    }

    @Override
    public void onAccostResult(boolean success, int position) {
        dismissLoadingDialog();
        // Marks the accosted item, found at the position passed to accost, so that the next button
        // tap by a male viewer opens a chat instead of accosting again.
        HomeUserVO item = (HomeUserVO) this.recommendAdapter.getData().get(position);
        item.setEnableAccost(false);
        this.recommendAdapter.notifyDataSetChanged();
        UiHelper.getToastUtil().showToastRes(getContext(), R.string.successfullyStrikeUpAConversation);
    }
}
