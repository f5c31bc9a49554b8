/*
 * Runs the income withdrawal screen on top of WithdrawPresenter. initData finds the views, wires
 * the amount grid and the record list, and asks the presenter for the index and the first page of
 * records; the presenter answers through the View2 callbacks below. showWithdrawIndex stores the
 * index that onClick later checks, so withdrawing does nothing until it has arrived. A successful
 * withdrawal reloads both the index and the records.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.IncomeWithdrawType;
import com.meldatra.tmyl.bean.emums.WithdrawWay;
import com.meldatra.tmyl.bean.other.WithdrawItem;
import com.meldatra.tmyl.bean.request.BindWithdrawInfoRequest;
import com.meldatra.tmyl.bean.request.CommitWithdrawRequest;
import com.meldatra.tmyl.bean.response.WithdrawIndexResponse;
import com.meldatra.tmyl.bean.response.WithdrawRecordResponse;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.WithdrawContract;
import com.meldatra.tmyl.presenter.WithdrawPresenter;
import com.meldatra.tmyl.view.adapter.V2WithDrawAdapter;
import com.meldatra.tmyl.view.adapter.WithdrawRecordFAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The income purse: the income that can be withdrawn, the Alipay account it goes to (bound here
 * with the holder's real name), the amounts to choose from and the withdrawal records. Withdrawing
 * needs a bound mobile (else the guide dialog shows), a chosen amount and a bound account.
 */
public class ThePurseGainsActivity extends BaseMvpActivity<WithdrawPresenter> implements WithdrawContract.View2 {
    /**
     * Views are looked up in initData rather than bound, so none of them may be used before it
     * runs.
     */
    private TextView purseAmount;
    private TextView purseAccount;
    private EditText purseBindAccount;
    private EditText purseBindName;
    private RecyclerView purseAmounts;
    private TextView purseNotice;
    private SmartRefreshLayout purseRecordsRefresh;
    private RecyclerView purseRecords;

    private final V2WithDrawAdapter amountAdapter = new V2WithDrawAdapter(R.layout.item_v2_with_draw);
    private final WithdrawRecordFAdapter recordAdapter = new WithdrawRecordFAdapter() {
    };
    /**
     * The last index from the presenter. It is null until the first load returns and is replaced
     * by each reload.
     */
    private WithdrawIndexResponse index;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ThePurseGainsActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_the_purse_gains;
    }

    @Override
    public WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    protected void initData() {
        setPageTitle(R.string.title_the_purse_gains);
        purseAmount = findViewById(R.id.purse_amount);
        purseAccount = findViewById(R.id.purse_account);
        purseBindAccount = findViewById(R.id.purse_bind_account);
        purseBindName = findViewById(R.id.purse_bind_name);
        purseAmounts = findViewById(R.id.purse_amounts);
        purseNotice = findViewById(R.id.purse_notice);
        purseRecordsRefresh = findViewById(R.id.purse_records_refresh);
        purseRecords = findViewById(R.id.purse_records);
        findViewById(R.id.purse_bind).setOnClickListener(this::onClick);
        findViewById(R.id.purse_withdraw).setOnClickListener(this::onClick);
        // Amounts are laid out three to a row.
        purseAmounts.setLayoutManager(new GridLayoutManager(this, 3));
        purseAmounts.setAdapter(amountAdapter);
        // Single choice: tapping position 1 of amounts 50, 100 and 200 sets check to false, true,
        // false, and the full redraw clears the old mark.
        amountAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < amountAdapter.getData().size(); i++) {
                amountAdapter.getItem(i).setCheck(i == position);
            }
            amountAdapter.notifyDataSetChanged();
        });
        purseRecords.setLayoutManager(new LinearLayoutManager(this));
        purseRecords.setAdapter(recordAdapter);
        // Pulling down asks for the first page again (true); loading more asks for the next page
        // (false).
        purseRecordsRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadRecords(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadRecords(false);
            }
        });
        presenter.loadIndex(IncomeWithdrawType.INCOME_AMOUNT);
        presenter.loadRecords(true);
    }

    private void onClick(View view) {
        if (view.getId() == R.id.purse_bind) {
            // The account and name are sent trimmed, with no checks here.
            presenter.bind(IncomeWithdrawType.INCOME_AMOUNT, new BindWithdrawInfoRequest(WithdrawWay.ALI_PAY,
                    purseBindAccount.getText().toString().trim(), purseBindName.getText().toString().trim()));
            return;
        }
        // A withdraw tap before the index has loaded is ignored.
        if (index == null) {
            return;
        }
        // Without a bound mobile, the guide dialog opens with the image from the index, and
        // nothing is sent.
        if (!index.isBindMobile()) {
            UiHelper.getDialogManager().showWithDrawAuthenticationDialog(this, index.getAuthImg());
            return;
        }
        WithdrawItem chosen = null;
        // Keeps the last checked item; the grid's click handler checks only one at a time.
        for (WithdrawItem item : amountAdapter.getData()) {
            chosen = item.isCheck() ? item : chosen;
        }
        // The amount is checked before the account, so with neither set only the amount message
        // shows.
        if (chosen == null) {
            showAmountError(getString(R.string.hint_choose_withdraw_amount));
        } else if (TextUtils.isEmpty(index.getAliPayAccount())) {
            showBankError(getString(R.string.hint_bind_withdraw_account));
        } else {
            presenter.apply(new CommitWithdrawRequest(IncomeWithdrawType.INCOME_AMOUNT, WithdrawWay.ALI_PAY, chosen.getAmount()));
        }
    }

    @Override
    public void showWithdrawIndex(WithdrawIndexResponse index) {
        this.index = index;
        purseAmount.setText(getString(R.string.purse_amount, index.getAmount()));
        // The account line falls back to a fixed text when no Alipay account is bound.
        purseAccount.setText(TextUtils.isEmpty(index.getAliPayAccount()) ? getString(R.string.purse_account_none)
                : getString(R.string.purse_account, index.getAliPayAccount()));
        purseNotice.setText(index.getNotice());
        amountAdapter.setList(index.getItems());
    }

    @Override
    public void showWithdrawRecords(WithdrawRecordResponse records, boolean refresh) {
        // Both are finished because either a refresh or a load more may be waiting on this answer.
        purseRecordsRefresh.finishRefresh();
        purseRecordsRefresh.finishLoadMore();
        // Load more stays off once the server reports the last page.
        purseRecordsRefresh.setEnableLoadMore(!records.isLast());
        // A refresh replaces the list with whatever came back; a later page is appended only when
        // it holds data.
        if (refresh) {
            recordAdapter.setList(records.getList());
        } else if (records.getList() != null) {
            recordAdapter.addData(records.getList());
        }
    }

    @Override
    public void showWithdrawStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public void showWithdrawSuccess() {
        dismissLoading();
        UiHelper.getToastHelper().showTextRes(this, R.string.withdraw_applied);
        // Both reloads follow a success so that the remaining amount and the new record show.
        presenter.loadIndex(IncomeWithdrawType.INCOME_AMOUNT);
        presenter.loadRecords(true);
    }

    @Override
    public void showWithdrawEmpty() {
        purseRecordsRefresh.finishRefresh();
        // With no records, the list is cleared and load more is turned off.
        purseRecordsRefresh.setEnableLoadMore(false);
        recordAdapter.setList(null);
    }

    @Override
    public void showWithdrawError(String msg) {
        UiHelper.getToastHelper().showText(this, msg);
    }

    @Override
    public void showBankError(String msg) {
        UiHelper.getToastHelper().showText(this, msg);
    }

    @Override
    public void showAmountError(String msg) {
        // Also closes the loading view, in case one is open when this error arrives.
        dismissLoading();
        UiHelper.getToastHelper().showText(this, msg);
    }

    @Override
    public void showWxConfigError(String msg) {
        UiHelper.getToastHelper().showText(this, msg);
    }
}
