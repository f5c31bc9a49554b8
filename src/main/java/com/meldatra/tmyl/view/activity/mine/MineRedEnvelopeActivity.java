/*
 * Shows the user's red packages in a pull-to-refresh list and opens the pay page for one when its
 * use button is tapped. Every load goes through presenter.loadRedPackages: at start, on
 * pull-to-refresh, and from the retry and empty views of LoadingAndRetryManager. Results come back
 * through showLoading, showRedEnvelopes or showError. The loading and retry views take over only
 * while the list is empty, so a failed refresh over existing items keeps them on screen and only
 * shows a toast.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.response.RedPackageResponse;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.RedEnvelopeContract;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.presenter.RedEnvelopePresenter;
import com.meldatra.tmyl.view.adapter.MineRedEnvelopeAdapter;

public class MineRedEnvelopeActivity extends BaseActivity<RedEnvelopePresenter> implements RedEnvelopeContract.IView {
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;

    private MineRedEnvelopeAdapter redEnvelopeAdapter = new MineRedEnvelopeAdapter();

    /**
     * Created in initView; showLoading, showError and showRedEnvelopes use it, so they expect
     * initView to have run.
     */
    private LoadingAndRetryManager loadingHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_red_envelope;
    }

    @Override
    public RedEnvelopePresenter createPresenter() {
        return new RedEnvelopePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("我的红包");
        initRecyclerView();

        // The cast selects the listener overload.
        refreshData.setOnRefreshListener((OnRefreshListener) this::onRefresh);
        // Both the retry view and the empty view reload with the same request.
        loadingHelper = LoadingAndRetryManager.create(this, new LoadingAndRetryCallback() {
            @Override
            public void setRetryEvent(View view) {
                view.setOnClickListener(v -> bindRetryError(v));
            }

            private void bindRetryError(View v) {
                presenter.loadRedPackages();
            }

            @Override
            public void setEmptyEvent(View view) {
                view.setOnClickListener(v -> bindRetryEmpty(v));
            }

            private void bindRetryEmpty(View v) {
                presenter.loadRedPackages();
            }

        });

        // The first load runs after loadingHelper exists, because it may call back into
        // showLoading.
        presenter.loadRedPackages();
    }

    private void onRefresh(RefreshLayout layout) {
        presenter.loadRedPackages();
    }

    private void initRecyclerView() {
        rcvData.setLayoutManager(new LinearLayoutManager(this));
        rcvData.setAdapter(redEnvelopeAdapter);
        // Registers btn_use so that only taps on that child view reach onItemChildClick.
        redEnvelopeAdapter.addChildClickViewIds(R.id.btn_use);
        redEnvelopeAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the pay flow with the RED_PACKAGE entry and the tapped item's rid.
        HybridRouter.openPay(this, PayEntry.RED_PACKAGE, redEnvelopeAdapter.getItem(position).getRid());
    }

    @Override
    public void showError(String msg) {
        // With, say, 3 items listed, an error leaves them visible and only toasts; with 0 items
        // the retry view replaces the list.
        if (redEnvelopeAdapter != null && redEnvelopeAdapter.getItemCount() == 0) {
            loadingHelper.showRetry();
        }
        UiHelper.getInstance().showToast(this, msg);
        // Ends the pull-to-refresh animation on failure as well as on success.
        refreshData.finishRefresh();
    }

    @Override
    public void showLoading() {
        if (redEnvelopeAdapter != null && redEnvelopeAdapter.getItemCount() == 0) {
            loadingHelper.showLoading();
        }
    }

    @Override
    public void showRedEnvelopes(RedPackageResponse data) {
        refreshData.finishRefresh();
        // A null or empty list shows the empty view and returns before setList, so the adapter's
        // contents are not changed.
        if (data.getList() == null || data.getList().isEmpty()) {
            loadingHelper.showEmpty();
            return;
        }
        loadingHelper.showContent();
        redEnvelopeAdapter.setList(data.getList());
    }
}
