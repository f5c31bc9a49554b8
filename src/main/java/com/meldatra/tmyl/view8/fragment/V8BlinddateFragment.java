/*
 * Shows a paged list of rooms with pull-to-refresh and load-more, plus a button whose visibility
 * and text depend on the current user. Each trigger funnels into requestRoomList: becoming
 * visible, pulling, or tapping the empty or retry view. requestRoomList sends one shared
 * RoomListRequest to RoomListPresenter. The presenter answers through showLoading, showError and
 * onRoomListLoaded. These switch loadingManager between its loading, retry, empty and content
 * states, depending on whether the adapter already holds rooms. Tapping a room hands it to
 * RoomManager, which picks direct entry or the private-date flow based on the room mode and owner.
 */
package com.meldatra.tmyl.view8.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.base.BaseMvpFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.faceunity.ui.adapter.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.request.RoomListRequest;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import com.meldatra.tmyl.bean.vo.RoomCoverVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.BlinddateContract;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.stats.EventTracker;
import com.meldatra.tmyl.presenter.RoomListPresenter;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.dating.OpenRoomActivity;
import com.meldatra.tmyl.view4.adapter.V4BlinddateSubAdapter;

/**
 * Implements BlinddateView so the presenter can report results back, and OnItemClickListener so
 * room taps reach onItemClick.
 */
public class V8BlinddateFragment extends BaseMvpFragment<RoomListPresenter> implements BlinddateContract.BlinddateView, OnItemClickListener {

    @BindView(R.id.blinddate_recyclerview)
    RecyclerView blinddateRecyclerview;
    @BindView(R.id.blinddate_refresh)
    SmartRefreshLayout blinddateRefresh;

    @BindView(R.id.title_layout)
    ConstraintLayout titleLayout;
    @BindView(R.id.blinddate_btn)
    TextView blinddateBtn;

    /**
     * Wraps blinddateRefresh and is created in initView, so the presenter callbacks that use it
     * must not arrive before onViewCreated has run.
     */
    private LoadingAndRetryManager loadingManager;
    private V4BlinddateSubAdapter blinddateAdapter;
    /**
     * One request object is reused for every load, so any field set on it stays in place for later
     * calls unless it is overwritten again.
     */
    private RoomListRequest roomListRequest = new RoomListRequest();

    @Override
    protected RoomListPresenter newPresenter() {
        return new RoomListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_v8blinddata;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        updateLiveButton();
        requestRoomList(true);
    }
    private void requestRoomList(boolean refresh) {
        // When the presenter is null the request is silently dropped and no loading state is
        // shown.
        if (presenter != null) {
            // Pass the main tab's tap state along with the request, then reset it
            if (getActivity() instanceof MainActivity) {
                // The tap flag is reset in MainActivity right after it is copied, so only the
                // first load after a tab tap carries true.
                roomListRequest.setTapTab(((MainActivity) getActivity()).getTapTab());
                ((MainActivity) getActivity()).setTapTab(false);
            }
            presenter.loadRoomList(refresh, roomListRequest);
        }
    }

    protected void initView() {
        // The overlay sits on the refresh layout, and both the empty view and the retry view
        // restart from the first page.
        loadingManager = LoadingAndRetryManager.generate(blinddateRefresh, new LoadingAndRetryCallback() {
            @Override
            public void onEmptyViewCreated(View emptyView) {
                emptyView.setOnClickListener(this::retryFromEmpty);
            }
            private void retryFromEmpty(View v) {
                requestRoomList(true);
            }

            @Override
            public void onRetryViewCreated(View retryView) {
                retryView.setOnClickListener(this::retryFromRetry);
            }

            private void retryFromRetry(View v) {
                requestRoomList(true);
            }
        });
        // Assumes both state views contain these ids; if one is missing, findViewById returns null
        // and setting its color throws.
        TextView emptyTextView = loadingManager.loadingAndRetryLayout.getEmptyView().findViewById(R.id.base_empty_text);
        TextView retryTextView = loadingManager.loadingAndRetryLayout.getRetryView().findViewById(R.id.base_retry_text);
        emptyTextView.setTextColor(Color.parseColor("#ffffff"));
        retryTextView.setTextColor(Color.parseColor("#ffffff"));

        // Pulling down reloads the first page, and pulling up asks for the next one.
        blinddateRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestRoomList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestRoomList(true);
            }
        });

        blinddateAdapter = newAdapter();
        blinddateAdapter.setOnItemClickListener(this);
        // The same 6 dp spacing is passed as both arguments, converted to pixels for the current
        // screen.
        blinddateRecyclerview.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(requireActivity(), 6.0F), DensityUtil.dp2px(requireActivity(), 6.0F)));
        blinddateRecyclerview.setAdapter(blinddateAdapter);
    }

    /**
     * Public and non-final, so a subclass can supply another adapter or item layout.
     */
    public V4BlinddateSubAdapter newAdapter() {
        return new V4BlinddateSubAdapter(R.layout.item_v8blinddate);
    }

    private void updateLiveButton() {
        // Shown when the user can go live or the switch config enables the room tab. A female user
        // without live ability but with the tab enabled sees the button with apply_matcher_female.
        blinddateBtn.setVisibility(UserManager.getInstance().getUserInfo().isAbilityLive() || UserManager.getInstance().getUserInfo().getSwitchConfig().isShowRoom3pTab() ? View.VISIBLE : View.GONE);
        blinddateBtn.setText(UserManager.getInstance().getUserInfo().isAbilityLive() ? R.string.open_live : UserManager.getInstance().getUserInfo().getGender() == Gender.MALE ? R.string.apply_matcher_male : R.string.apply_matcher_female);
    }

    // Repeated clicks are throttled by SingleClickAspect
    @SingleClick
    @OnClick(R.id.blinddate_btn)
    public void onViewClicked() {
        // Users who can go live open OpenRoomActivity directly. Everyone else gets the recruit
        // page in the hybrid web view, and only that path records the tracking event.
        if (UserManager.getInstance().getUserInfo().isAbilityLive()) {
            OpenRoomActivity.start(getActivity(), null);
        } else {
            HybridRouter.open(getActivity(), null, "app_h5/#/pages/hoster/recruit/recruit", true, false);
            EventTracker.getInstance().trackEvent("DATE-ANCHOR_APPLY");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        RoomCoverVO item = blinddateAdapter.getItem(position);

        // Locked rooms of other owners go through the private date flow
        if (item.getMode() == RoomMode.LOCK_3P) {
            // TextUtils.equals compares the ids null-safely, so the owner of a locked room enters
            // it like an ordinary room.
            if (TextUtils.equals(item.getOwner().getId(), UserManager.getInstance().getUserInfo().getId())) {
                RoomManager.getInstance().enterRoom(getActivity(), item.getId(), null, false);
            } else {
                // Passes this fragment and the room's private-date price so RoomManager can run
                // the paid entry flow.
                RoomManager.getInstance().enterPrivateRoom(getActivity(), this, item.getId(), item.getPrivateDatePrice());
            }
        } else {
            // Every mode other than LOCK_3P enters directly, whoever owns the room.
            RoomManager.getInstance().enterRoom(getActivity(), item.getId(), null, false);
        }
    }

    @Override
    public void showLoading() {
        // The full-screen loading view appears only when the list is empty, so a refresh over
        // existing rooms keeps them visible under the pull indicator.
        if (blinddateAdapter.getData().size() == 0) {
            loadingManager.showLoading();
        }
    }

    @Override
    public void showError(String msg) {
        // With no rooms shown, the retry view replaces the list; otherwise both the refresh and
        // load-more animations are stopped, since either request may have failed.
        if (blinddateAdapter.getData().size() == 0) {
            loadingManager.showRetry();
        } else {
            blinddateRefresh.finishRefresh();
            blinddateRefresh.finishLoadMore();
        }
        // The error message is toasted in both cases.
        UiHelper.getInstance().showToast(getActivity(), msg);
    }

    @Override
    public void onRoomListLoaded(RoomListResponse roomListResponse, boolean isRefresh) {
        // A refresh replaces the whole list; a load-more appends to it.
        if (isRefresh) {
            blinddateRefresh.finishRefresh();
            if (roomListResponse.getList() == null || roomListResponse.getList().size() == 0) {
                loadingManager.showEmpty();
            } else {
                // Load-more stays enabled only while the server says more pages exist, so a
                // response with isLast true turns off pulling up.
                blinddateRefresh.setEnableLoadMore(!roomListResponse.isLast());
                loadingManager.showContent();
                blinddateAdapter.replaceData(roomListResponse.getList());
            }
            // The auto-join room is entered after any refresh, even one that returned no rooms.
            if (roomListResponse.getAutoJoinRoom() != null) {
                RoomManager.getInstance().enterRoom(getActivity(), roomListResponse.getAutoJoinRoom().getId(), null, false);
            }
        } else {
            blinddateRefresh.finishLoadMore();
            // An empty next page only shows a toast and leaves the current list unchanged.
            if (roomListResponse.getList() == null || roomListResponse.getList().size() == 0) {
                UiHelper.getInstance().showToastRes(getActivity(), R.string.no_more_data);
            } else {
                blinddateAdapter.addData(roomListResponse.getList());
            }
        }
    }
}
