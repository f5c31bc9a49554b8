/*
 * Shows the credit score and a paged list of the records that changed it, driven by
 * CreditScorePresenter. The initial load and pull-to-refresh ask with true; load-more asks with
 * false. Each result rewrites the score and description, then either replaces or extends the list.
 * An error ends both indicators and shows a toast.
 */
package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MyCreditScoreResponse;
import com.meldatra.tmyl.contract.CreditScoreContract;
import com.meldatra.tmyl.presenter.CreditScorePresenter;
import com.meldatra.tmyl.view.adapter.CreditScoreAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * My credit score, what it means, and the records that changed it, paged.
 */
public class CreditScoreActivity extends BaseMvpActivity<CreditScorePresenter> implements CreditScoreContract.CreditScoreView {
    @BindView(R.id.creditscore_score)
    TextView creditscoreScore;
    @BindView(R.id.creditscore_desc)
    TextView creditscoreDesc;
    @BindView(R.id.creditscore_refresh)
    SmartRefreshLayout creditscoreRefresh;
    @BindView(R.id.creditscore_recyclerview)
    RecyclerView creditscoreRecyclerview;

    private CreditScoreAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_score;
    }

    @Override
    public CreditScorePresenter createPresenter() {
        return new CreditScorePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_credit_score);
        adapter = new CreditScoreAdapter(R.layout.item_creditscore);
        creditscoreRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        creditscoreRecyclerview.setAdapter(adapter);
        // The flag tells the presenter whether this is a refresh (true) or a request for the next
        // page (false).
        creditscoreRefresh.setOnRefreshListener(layout -> presenter.loadCreditScore(true));
        creditscoreRefresh.setOnLoadMoreListener(layout -> presenter.loadCreditScore(false));
        presenter.loadCreditScore(true);
    }

    /**
     * No separate loading view is used; progress shows only through the refresh layout when the
     * user pulls or scrolls.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showError(String msg) {
        // Both indicators are finished because either a refresh or a load-more may be the request
        // that failed.
        creditscoreRefresh.finishRefresh();
        creditscoreRefresh.finishLoadMore();
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void showCreditScore(MyCreditScoreResponse response, boolean refresh) {
        creditscoreRefresh.finishRefresh();
        creditscoreRefresh.finishLoadMore();
        // On the last page, load-more is switched off so reaching the end asks for nothing more; a
        // later refresh that returns a non-last page switches it back on.
        creditscoreRefresh.setEnableLoadMore(!response.isLast());
        creditscoreScore.setText(String.valueOf(response.getCreditScore()));
        creditscoreDesc.setText(response.getDesc());
        if (refresh) {
            adapter.setList(response.getList());
        } else if (response.getList() != null) {
            adapter.addData(response.getList());
        }
    }
}
