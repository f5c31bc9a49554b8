/*
 * Shows the user's wallet by asking WalletPresenter to load it each time the screen resumes; the
 * presenter answers through showWallet, showWalletEmpty or showWalletError. showWallet shows or
 * hides each balance as the response's flags say and fills in all four texts. Taps on the recharge
 * button or on a balance go through onClick, which sends them to the payment entry or to the
 * detail list of that balance's kind. The views and clicks are wired by
 * WalletActivity_ViewBinding.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.RecordDetailType;
import com.meldatra.tmyl.bean.response.WalletResponse;
import com.meldatra.tmyl.contract.WalletContract;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.presenter.WalletPresenter;

/**
 * The wallet: coin, talent-coin and income balances (each shown when the server says so) and the
 * server's remark; recharge opens the payment entry, the detail buttons open the records of a kind.
 */
public class WalletActivity extends BaseMvpActivity<WalletPresenter> implements WalletContract.View2 {
    @BindView(R.id.wallet_coins)
    TextView walletCoins;
    @BindView(R.id.wallet_talent_coins)
    TextView walletTalentCoins;
    @BindView(R.id.wallet_income)
    TextView walletIncome;
    @BindView(R.id.wallet_remark)
    TextView walletRemark;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    protected void initData() {
        setPageTitle(R.string.wallet);
    }

    /**
     * Loading here rather than in initData refreshes the balances whenever the user comes back to
     * this screen, such as on returning from the payment entry.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadWallet();
    }

    @OnClick({R.id.wallet_recharge, R.id.wallet_coins, R.id.wallet_talent_coins, R.id.wallet_income})
    public void onClick(View view) {
        int id = view.getId();
        // Only the four ids in the annotation reach this method, so the final else branch handles
        // wallet_income alone.
        if (id == R.id.wallet_recharge) {
            ActivityRouter.openPayEntry(this, PayEntry.USER_CENTER);
        } else if (id == R.id.wallet_coins) {
            CommWalletDetailActivity.start(this, RecordDetailType.COINS);
        } else if (id == R.id.wallet_talent_coins) {
            CommWalletDetailActivity.start(this, RecordDetailType.TALENT_COINS);
        } else {
            CommWalletDetailActivity.start(this, RecordDetailType.INCOME_AMOUNT);
        }
    }

    @Override
    public void showWallet(WalletResponse resp) {
        // Each text is set even while its balance is hidden, so it is already current if a later
        // load makes it visible.
        walletCoins.setVisibility(resp.isShowCoinBalance() ? View.VISIBLE : View.GONE);
        walletCoins.setText(getString(R.string.wallet_coins, resp.getCoins()));
        walletTalentCoins.setVisibility(resp.isShowTalentCoinsBalance() ? View.VISIBLE : View.GONE);
        walletTalentCoins.setText(getString(R.string.wallet_talent_coins, resp.getTalentCoins()));
        walletIncome.setVisibility(resp.isShowWalletBalance() ? View.VISIBLE : View.GONE);
        // The income amount is passed to the format string as its String.valueOf text, not as the
        // raw number.
        walletIncome.setText(getString(R.string.wallet_income, String.valueOf(resp.getIncomeAmount())));
        walletRemark.setText(resp.getRemark());
    }

    @Override
    public void showWalletEmpty() {
    }

    @Override
    public void showWalletError(String msg) {
        // An error only shows a toast; the balances from an earlier load stay on screen.
        ToastUtil.showMessage(this, msg);
    }
}
