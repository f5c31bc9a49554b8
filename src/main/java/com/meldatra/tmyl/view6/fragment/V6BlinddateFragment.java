/*
 * Shows a paged list of rooms with pull-to-refresh and load-more, plus one action button whose
 * role depends on whether the user can host a live room. Every load goes through loadData, which
 * hands one shared RoomListRequest to the RoomListPresenter. The presenter reports back through
 * onLoadStart, onLoadFailed and onLoadSuccess, which switch the loading layout between its states
 * and fill or extend the adapter. initView must run before any of those callbacks, because they
 * read loadingLayout and subAdapter, which are created there.
 */
package com.meldatra.tmyl.view6.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.base.BaseMvpFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.OnItemSingleClick;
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
import com.meldatra.tmyl.presenter.RoomListPresenter;
import com.meldatra.tmyl.stats.EventTracker;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.dating.OpenRoomActivity;
import com.meldatra.tmyl.view.widget.BTextView;
import com.meldatra.tmyl.view6.adapter.V6BlinddateSubAdapter;

public class V6BlinddateFragment extends BaseMvpFragment implements OnItemClickListener, BlinddateContract.BlinddateView {

    @BindView(R.id.blinddate_btn)
    BTextView blinddateBtn;
    @BindView(R.id.blinddate_recyclerview)
    RecyclerView blinddateRecyclerview;
    @BindView(R.id.blinddate_refresh)
    SmartRefreshLayout blinddateRefresh;
    @BindView(R.id.title_layout)
    ConstraintLayout titleLayout;

    /**
     * Wraps the refresh layout and switches it between loading, retry, empty and content views; it
     * is created in initView.
     */
    private LoadingAndRetryManager loadingLayout;
    private V6BlinddateSubAdapter subAdapter;
    /**
     * The same request object is reused for every page load, so any field set on it stays set for
     * later loads.
     */
    private RoomListRequest roomListRequest = new RoomListRequest();

    /**
     * Delegates to newPresenter so a subclass can supply its own presenter; loadData casts the
     * result to RoomListPresenter, so an override must return that type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected RoomListPresenter newPresenter() {
        return new RoomListPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Top padding equals the status bar height so the title sits below it; left and right get
        // 18dp and the bottom gets 15dp.
        titleLayout.setPadding(
                DensityUtil.dp2px(requireActivity(), 18.0F), DensityUtil.getStatusBarHeight(requireActivity()),
                DensityUtil.dp2px(requireActivity(), 18.0F), DensityUtil.dp2px(requireActivity(), 15.0F));

        // Sets up the loading layout, refresh listener and adapter before the presenter can call
        // back.
        initView();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        updateLiveButton();
        loadData(true);
    }

    /**
     * isRefresh true asks for the first page and makes onLoadSuccess replace the list; false asks
     * for the next page and makes it append. Nothing happens while presenter is null.
     */
    private void loadData(boolean isRefresh) {
        if (presenter != null) {
            // The tab-tap flag is copied into the request and then reset on the activity, so only
            // the first load after a tab tap carries true.
            if (getActivity() instanceof MainActivity) {
                roomListRequest.setTapTab(((MainActivity) getActivity()).getTapTab());
                ((MainActivity) getActivity()).setTapTab(false);
            }
            ((RoomListPresenter) presenter).loadRoomList(isRefresh, roomListRequest);
        }
    }

    protected void initView() {
        // Tapping either the empty view or the retry view reloads the first page.
        loadingLayout = LoadingAndRetryManager.create(blinddateRefresh, new LoadingAndRetryCallback() {
            @Override
            public void setEmptyEvent(View view) {
                view.setOnClickListener(this::onEmptyRetryClick);
            }

            private void onEmptyRetryClick(View v) {
                loadData(true);
            }

            @Override
            public void setRetryEvent(View view) {
                view.setOnClickListener(this::onErrorRetryClick);
            }

            private void onErrorRetryClick(View v) {
                loadData(true);
            }
        });

        // A pull-down reloads from the first page; reaching the bottom requests the next page.
        blinddateRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        subAdapter = new V6BlinddateSubAdapter();
        subAdapter.setOnItemClickListener(this);
        blinddateRecyclerview.setAdapter(subAdapter);
    }

    @OnClick(R.id.blinddate_btn)
    public void onViewClicked() {
        // Users who can host go straight to room creation. Everyone else gets the recruit page in
        // the hybrid view, and the apply event is logged.
        if (UserManager.getInstance().getUser().isAbilityLive()) {
            OpenRoomActivity.start(getActivity(), null);
        } else {
            HybridRouter.open(getActivity(), null, "app_h5/#/pages/hoster/recruit/recruit", true, false);
            EventTracker.getInstance().onEvent("DATE-ANCHOR_APPLY");
        }
    }

    /**
     * Users who can host always see the button labelled open_live. For other users, visibility
     * follows the isShowRoom3pTab switch, and the label is apply_matcher_male for MALE and
     * apply_matcher_female for any other gender.
     */
    private void updateLiveButton() {
        if (UserManager.getInstance().getUser().isAbilityLive()) {
            blinddateBtn.setVisibility(View.VISIBLE);
            blinddateBtn.setText(R.string.open_live);
        } else {
            blinddateBtn.setVisibility(UserManager.getInstance().getUser().getSwitchConfig().isShowRoom3pTab() ? View.VISIBLE : View.GONE);
            blinddateBtn.setText(UserManager.getInstance().getUser().getGender() == Gender.MALE ? R.string.apply_matcher_male : R.string.apply_matcher_female);
        }
    }

    /**
     * A LOCK_3P room owned by the current user is entered directly, while one owned by someone
     * else goes through enterLockedRoom with its private date price. Any other mode is entered
     * directly. TextUtils.equals treats two nulls as equal.
     */
    @Override
    @OnItemSingleClick
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RoomCoverVO bean = (RoomCoverVO) subAdapter.getItem(position);
        if (bean.getMode() == RoomMode.LOCK_3P) {
            if (TextUtils.equals(bean.getOwner().getId(), UserManager.getInstance().getUser().getId())) {
                RoomManager.getInstance().enterRoom(getActivity(), bean.getId(), null, false);
            } else {
                RoomManager.getInstance().enterLockedRoom(getActivity(), this, bean.getId(), bean.getPrivateDatePrice());
            }
        } else {
            RoomManager.getInstance().enterRoom(getActivity(), bean.getId(), null, false);
        }
    }

    @Override
    public void onLoadStart() {
        // The full-screen loading view appears only when the list is empty; otherwise the refresh
        // layout's own indicator shows progress.
        if (subAdapter.getData().size() == 0) {
            loadingLayout.showLoading();
        }
    }

    @Override
    public void onLoadFailed(String str) {
        // With no data on screen the retry view replaces the list. Otherwise the existing rows
        // stay and both refresh indicators are stopped. The error text is shown as a toast in both
        // cases.
        if (subAdapter.getData().size() == 0) {
            loadingLayout.showRetry();
        } else {
            blinddateRefresh.finishRefresh();
            blinddateRefresh.finishLoadMore();
        }
        UiHelper.getInstance().showToast(getActivity(), str);
    }

    @Override
    public void onLoadSuccess(RoomListResponse response, boolean isRefresh) {
        if (isRefresh) {
            blinddateRefresh.finishRefresh();
            if (response.getList() != null && response.getList().size() != 0) {
                // Load-more is enabled only while the server says more pages exist; for example,
                // isLast false leaves it on.
                blinddateRefresh.setEnableLoadMore(!response.isLast());
                loadingLayout.showContent();
                subAdapter.replaceData(response.getList());
            } else {
                loadingLayout.showEmpty();
            }

            // When a refresh returns an auto-join room, that room is entered at once.
            if (!(response.getAutoJoinRoom() == null)) {
                RoomManager.getInstance().enterRoom(getActivity(), response.getAutoJoinRoom().getId(), null, false);
            }
        } else {
            blinddateRefresh.finishLoadMore();
            // An empty next page only shows the no_more_data toast and adds nothing to the list.
            if (response.getList() == null || response.getList().size() == 0) {
                UiHelper.getInstance().showToastRes(getActivity(), R.string.no_more_data);
                return;
            }
            subAdapter.addData(response.getList());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_v6blinddata;
    }
}
