/*
 * Shows a user's received-gift wall, with a header of name, avatar and gift total above a
 * four-column grid, and pull-to-refresh and load-more paging. The user comes from the launching
 * intent. initView builds one GiftWallRequest and reuses it for every presenter call: the first
 * load, pull-to-refresh, load-more and retry. The presenter answers through showLoading, showError
 * and showGiftWall, and the isRefresh flag decides whether the grid is replaced or appended to.
 * The stored giftWallResponse records whether any page has arrived yet, and so decides whether the
 * full-screen loading or retry overlay may still be shown.
 */
package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.faceunity.ui.adapter.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.GiftWallRequest;
import com.meldatra.tmyl.bean.response.GiftWallResponse;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.GiftWallContract;
import com.meldatra.tmyl.presenter.GiftWallPresenter;
import com.meldatra.tmyl.view.adapter.ReceiveGiftAdapter;
import com.meldatra.tmyl.view.widget.BTextView;

import com.comm.lib.mvp.BasePresenter;

import top.androidman.SuperButton;

public class GiftWallActivity extends BaseActivity implements GiftWallContract.View {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_receive_gift_num)
    SuperButton tvReceiveGiftNum;
    @BindView(R.id.tv_receive_gift_tip)
    BTextView tvReceiveGiftTip;
    @BindView(R.id.rcv_receive_gift)
    RecyclerView rcvReceiveGift;
    @BindView(R.id.receive_gift_empty)
    TextView receiveGiftEmpty;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    /**
     * Created in initView only after a user was found, so the view callbacks below assume initView
     * got past its early return.
     */
    private LoadingAndRetryManager loadingManager;

    private UserDetailResponse userDetail;
    /**
     * Stays null until the first successful response. After that, loading and error states no
     * longer cover the content with the overlay.
     */
    private GiftWallResponse giftWallResponse;
    private GiftWallRequest giftWallRequest;

    private ReceiveGiftAdapter receiveGiftAdapter = new ReceiveGiftAdapter();

    @OnClick(R.id.btn_back)
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                super.goBack();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_wall;
    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public GiftWallPresenter createPresenter() {
        return new GiftWallPresenter();
    }

    @Override
    public void initView(Bundle bundle) {
        ImmersionBar.with(this).init();
        // The caller must put a serializable UserDetailResponse under the key "data" in the
        // extras. Without it the screen sets up nothing and never starts a load.
        userDetail = (UserDetailResponse) getIntent().getExtras().getSerializable("data");
        if (userDetail == null) {
            return;
        }
        // Built once from the user's id and shared by the initial, refresh, load-more and retry
        // calls.
        giftWallRequest = new GiftWallRequest(userDetail.getId());

        rcvReceiveGift.setLayoutManager(new GridLayoutManager(this, 4));
        // Item decorations stack on a RecyclerView, so this check keeps initView from adding a
        // second set of spacing if the grid already has one.
        if (rcvReceiveGift.getItemDecorationCount() == 0) {
            // spacing
            int vertical = DensityUtil.dp2px(GiftWallActivity.this, 8.0f);
            int horizontal = DensityUtil.dp2px(GiftWallActivity.this, 13.0f);
            rcvReceiveGift.addItemDecoration(new SpaceItemDecoration(vertical, vertical));
        }
        rcvReceiveGift.setAdapter(receiveGiftAdapter);

        loadingManager = LoadingAndRetryManager.create(this, new LoadingAndRetryCallback() {
            @Override
            public void setRetryEvent(View view) {
                // Retry always reloads as a refresh (true), so the grid is rebuilt from the first
                // response rather than appended to.
                view.setOnClickListener(v -> ((GiftWallPresenter) presenter).loadGiftWall(giftWallRequest, true));
            }
        });
        refreshData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((GiftWallPresenter) presenter).loadGiftWall(giftWallRequest, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((GiftWallPresenter) presenter).loadGiftWall(giftWallRequest, true);
            }
        });

        ((GiftWallPresenter) presenter).loadGiftWall(giftWallRequest, true);
    }

    @Override
    public void showLoading() {
        // The overlay appears only before the first page arrives. Later refreshes or load-mores
        // show only the refresh layout's own header or footer.
        if (giftWallResponse == null) {
            loadingManager.showLoading();
        }
    }

    @Override
    public void showError(String errorMsg) {
        if (giftWallResponse == null) {
            loadingManager.showRetry();
        }
        UiHelper.getInstance().showToast(this, errorMsg);
        // Both are finished because the error arrives without saying whether a refresh or a
        // load-more caused it.
        refreshData.finishRefresh();
        refreshData.finishLoadMore();
    }

    @Override
    public void showGiftWall(GiftWallResponse response, boolean isRefresh) {
        // Stored before any other step so later showLoading or showError calls see that content
        // exists.
        giftWallResponse = response;
        loadingManager.showContent();
        tvUserName.setText(response.getNickName());
        ImageLoader.load(response.getAvatar(), ivHead);
        // The total comes from the response itself, so every page, refresh or load-more, rewrites
        // the header.
        tvReceiveGiftNum.setText(String.format("获得礼物: %s", response.getGiftTotal()));
        if (isRefresh) {
            refreshData.finishRefresh();
            // Turns load-more back on, in case an earlier empty page switched it off.
            refreshData.setEnableLoadMore(true);
            loadingManager.showContent();
            // A null or empty first page shows the empty text instead of the grid. The adapter
            // keeps its old items in that case and is only hidden.
            if (response.getGiftWallList() == null || response.getGiftWallList().isEmpty()) {
                receiveGiftEmpty.setVisibility(View.VISIBLE);
                rcvReceiveGift.setVisibility(View.GONE);
            } else {
                receiveGiftAdapter.setList(response.getGiftWallList());
                receiveGiftEmpty.setVisibility(View.GONE);
                rcvReceiveGift.setVisibility(View.VISIBLE);
            }
        } else {
            refreshData.finishLoadMore();
            // An empty later page is taken as the end of the list: a no-more-data toast is shown
            // and load-more stays off until the next refresh.
            if (response.getGiftWallList() == null || response.getGiftWallList().isEmpty()) {
                UiHelper.getInstance().showToast(this, getString(R.string.no_more_data));
                refreshData.setEnableLoadMore(false);
            } else {
                receiveGiftAdapter.addData(response.getGiftWallList());
            }
        }
    }
}
