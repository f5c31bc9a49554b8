/*
 * Pages through the blocked users with a pull-to-refresh layout and shows them in a list. Tapping
 * a row opens a confirm dialog, and confirming unblocks that row's user and removes the row. One
 * PagerRequest is shared by every load, and load sets its refresh flag before each call, so paging
 * state lives in that object rather than here.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.BlackListResponse;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.BlackListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

/**
 * The users I blocked, paged; a tap asks whether to unblock the user.
 */
public class BlackListActivity extends BaseActivity {
    @BindView(R.id.blacklist_refresh)
    SmartRefreshLayout blacklistRefresh;
    @BindView(R.id.blacklist_recyclerview)
    RecyclerView blacklistRecyclerview;

    private final SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
    /**
     * Reused for all pages; its refresh flag is set before each request.
     */
    private final PagerRequest pagerRequest = new PagerRequest();
    private BlackListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.blacklist);
        adapter = new BlackListAdapter(R.layout.item_blacklist);
        // The position is captured when the row is tapped and used again after the dialog, both
        // for the user id and for the row to remove.
        adapter.setOnItemClickListener((a, view, position) -> UiHelper.getDialogManager().showConfirmDialog(this, getString(R.string.hint), getString(R.string.unblock_confirm),
                getString(R.string.cancel), getString(R.string.confirm), null, v -> unblock(position)));
        blacklistRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        blacklistRecyclerview.setAdapter(adapter);
        // Pulling down reloads from the first page; pulling up appends the next page.
        blacklistRefresh.setOnRefreshListener(layout -> load(true));
        blacklistRefresh.setOnLoadMoreListener(layout -> load(false));
        // Loads the first page when the screen opens.
        load(true);
    }

    private void load(boolean refresh) {
        pagerRequest.setRefresh(refresh);
        api.getBlockUser(pagerRequest).compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<BlackListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BlackListResponse response) {
                // Both indicators are ended whichever gesture started the request, so neither
                // keeps spinning.
                blacklistRefresh.finishRefresh();
                blacklistRefresh.finishLoadMore();
                if (refresh) {
                    // A refresh replaces the whole list with whatever came back. A later page is
                    // appended only when it has a list, so a null page leaves the rows as they
                    // are.
                    adapter.setList(response.getList());
                } else if (response.getList() != null) {
                    adapter.addData(response.getList());
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failure also ends the indicators and keeps the current rows.
                blacklistRefresh.finishRefresh();
                blacklistRefresh.finishLoadMore();
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }

    private void unblock(int position) {
        api.unblock(adapter.getItem(position).getId()).compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean done) {
                // The row is removed only after the server answers, so on failure it stays.
                adapter.removeAt(position);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}
