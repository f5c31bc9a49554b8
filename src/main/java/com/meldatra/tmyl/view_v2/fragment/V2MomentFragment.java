/*
 * Shows a paged, pull-to-refresh feed of moments and reacts to taps on items and on their like,
 * avatar and image views. initView builds the list and asks MomentPresenter for the first page.
 * The presenter answers through the MomentContract.View callbacks, which either switch stateHelper
 * between its loading, error, empty and content states or append a page. The refresh listener and
 * retry callback reach back into presenter and momentRequest to reload, and MomentEvent messages
 * from the bus patch or remove rows by position.
 */
package com.meldatra.tmyl.view_v2.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.comm.lib.view.widgets.ListItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.BrowserType;
import com.meldatra.tmyl.bean.request.MomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.bean.rxbus.MomentEvent;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.MomentContract;
import com.meldatra.tmyl.presenter.MomentPresenter;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.view.activity.moment.MomentDetailActivity;
import com.meldatra.tmyl.view.activity.other.VideoPlayActivity;
import com.meldatra.tmyl.view9.activity.V9PersonHomeActivity;
import com.meldatra.tmyl.view4.adapter.V4MomentAdapter;

import java.util.ArrayList;
import java.util.List;

public class V2MomentFragment extends BaseMvpFragment implements com.chad.library.adapter.base.listener.OnItemChildClickListener, com.chad.library.adapter.base.listener.OnItemClickListener, MomentContract.View {
    /**
     * Wraps momentRefresh with loading, error, empty and content states. The callbacks switch to
     * loading or error only while the list is empty.
     */
    private LoadingAndRetryManager stateHelper;
    @BindView(R.id.moment_recyclerview)
    RecyclerView momentRecyclerview;
    @BindView(R.id.moment_refresh)
    SmartRefreshLayout momentRefresh;
    private V4MomentAdapter momentAdapter;
    /**
     * Package-visible so V2MomentRefreshListener and V2MomentRetryCallback can pass this same
     * request object to the presenter.
     */
    MomentRequest momentRequest = new MomentRequest();

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Created before the first load, because onLoadMomentsStart and the failure callback use
        // stateHelper.
        stateHelper = LoadingAndRetryManager.create(this.momentRefresh, new V2MomentRetryCallback(this));
        this.momentRefresh.setOnRefreshLoadMoreListener(new V2MomentRefreshListener(this));
        // The adapter starts with an empty list. The load callbacks read its size to decide
        // between a full-screen state and keeping the rows on screen.
        momentAdapter = new V4MomentAdapter(new ArrayList<>());
        momentRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        momentRecyclerview.addItemDecoration(new ListItemDecoration(getActivity()));
        momentAdapter.setOnItemClickListener(this);
        momentAdapter.setOnItemChildClickListener(this);
        // The first page is requested with refresh set to true only after the adapter is attached,
        // so replaceData on success has a list to fill.
        momentRecyclerview.setAdapter(momentAdapter);
        ((MomentPresenter)presenter).loadMoments(momentRequest, true);
    }

    @Override
    public final void registerRxBus() {
        EventBus.subscribe(this, MomentEvent.class, (action) -> {
            handleMomentEvent(action);
        });
    }

    /**
     * The event's position indexes the adapter's current data, so it must still match the row
     * shown. LIKE_CHANGE copies the praise flag and count into the existing bean and redraws only
     * that row, while BLOCK removes the row. Any other type has no effect.
     */
    private void handleMomentEvent(MomentEvent action) throws Exception {
        switch (action.getType()) {
            case LIKE_CHANGE:
                MomentBean  momentBean = momentAdapter.getData().get(action.getPosition());
                momentBean.setHasPraise(action.getPraiseBean().getHasPraise());
                momentBean.setPraiseCnt(action.getPraiseBean().getPraiseCnt());
                momentAdapter.notifyItemChanged(action.getPosition());
                break;
            case BLOCK:
                momentAdapter.remove(action.getPosition());
                break;
        }
    }

    @Override
    public final void onLoadMomentsStart() {
        // Only an empty list gets the full-screen loader, so a pull-to-refresh or load-more over
        // existing rows keeps them visible.
        if (momentAdapter.getData().size() == 0) {
            stateHelper.showLoading();
        }

    }

    @Override
    public final void onLoadMomentsFailed(String err) {
        // With no rows, the error view replaces the list and a tap on it reloads page one.
        // Otherwise the rows stay and only the refresh and load-more animations are stopped.
        if (momentAdapter.getData().size() == 0) {
            stateHelper.showError();
        } else {
            momentRefresh.finishRefresh();
            momentRefresh.finishLoadMore();
        }

        UiHelper.hideLoading();
        ToastUtil.showMessage(getActivity(), err);
    }

    @Override
    public final void onLoadMomentsSuccess(List<MomentBean> list, boolean isRefresh) {
        // When isRefresh is true the page replaces the list; when it is false the page is
        // appended.
        if (isRefresh) {
            momentRefresh.finishRefresh();
            // A null or empty first page shows the empty view. A first page of 7 rows turns load
            // more off, while one of 10 leaves it on.
            if (list != null && list.size() != 0) {
                // a full page of 10 means more may follow
                momentRefresh.setEnableLoadMore(list.size() >= 10);
                stateHelper.showContent();
                momentAdapter.replaceData(list);
            } else {
                stateHelper.showEmpty();
            }
        } else {
            momentRefresh.finishLoadMore();
            // An empty follow-up page only shows the no-more-data message and leaves the list
            // unchanged.
            if (list.size() == 0) {
                UiHelper.hideLoading();
                ToastUtil.showMessageRes(this.getActivity(), R.string.no_more_data);
            } else {
                momentAdapter.addData(list);
            }
        }

    }

    @Override
    public final void onPraiseStart(TextView likeTextview) {
        // Disabling the like view stops a second toggle while the first request is pending. The
        // failure callback turns it back on.
        likeTextview.setClickable(false);
    }

    @Override
    public final void onPraiseFailed(TextView likeTextview, String err) {
        likeTextview.setClickable(true);
        UiHelper.hideLoading();
        ToastUtil.showMessage(getActivity(), err);
    }

    @Override
    public final void onPraiseSuccess(TextView likeTextview, PraiseBean praiseBean) {
        likeTextview.setClickable(false);
        // The view shows the count from praiseBean, and its selected state follows hasPraise.
        likeTextview.setText(praiseBean.getPraiseCnt().toString());
        likeTextview.setSelected(praiseBean.getHasPraise());
    }

    @Override
    public final void onRemoveMomentFailed(String err) {
        UiHelper.hideLoading();
        ToastUtil.showMessage(getActivity(), err);
    }

    @Override
    public final void onRemoveMomentSuccess(int position) {
        // Removes the row at the index the presenter reports back.
        momentAdapter.remove(position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MomentBean momentBean = momentAdapter.getData().get(position);
        // VIDEO and PIC open the detail screen with the moment id and its list position. PROMOTE
        // opens its url through a system ACTION_VIEW intent for WEB_VIEW, or through the in-app
        // HybridRouter for DEFAULT. Any other type or browser type does nothing.
        switch (momentBean.getType()) {
            case VIDEO:
            case PIC:
                Bundle bundle = new Bundle();
                bundle.putString("id", momentBean.getId());
                bundle.putInt("position", position);
                this.launchActivity(MomentDetailActivity.class, bundle);
                break;
            case PROMOTE:
                if (momentBean.getBrowserType() == BrowserType.WEB_VIEW) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(momentBean.getUrl())));
                } else if (momentBean.getBrowserType() == BrowserType.DEFAULT) {
                    HybridRouter.openUrl(this.getActivity(), null, momentBean.getUrl());
                }
                break;
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MomentBean moment = momentAdapter.getData().get(position);
        Bundle bundle;
        // Child taps are told apart by view id. The like view itself is handed to the presenter,
        // so the praise callbacks update that exact TextView.
        switch (view.getId()) {
            case R.id.item_moment_like:
                ((MomentPresenter)presenter).toggleLike((TextView)view, moment.getId());
                break;
            case R.id.item_moment_head:
                bundle = new Bundle();
                bundle.putString("uid", moment.getUid());
                this.launchActivity(V9PersonHomeActivity.class, bundle);
                break;
            // Plays the key of the first media entry, with the moment text as description. get(0)
            // throws if the moment has no media.
            case R.id.item_moment_img:
                bundle = new Bundle();
                bundle.putString("url", moment.getMedias().get(0).getKey());
                bundle.putString("des", moment.getContent());
                this.launchActivity(VideoPlayActivity.class, bundle);
        }

    }

    @Override
    public final BasePresenter createPresenter() {
        return new MomentPresenter();
    }

    @Override
    public final int getLayoutId() {
        // The layout must hold moment_recyclerview and moment_refresh, the ids that
        // V2MomentFragment_ViewBinding looks up.
        return R.layout.fragment_v2moment;
    }
}
