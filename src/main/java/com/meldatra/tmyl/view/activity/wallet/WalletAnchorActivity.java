package com.meldatra.tmyl.view.activity.wallet;

import com.meldatra.tmyl.R;

/**
 * The wallet that the mine tab opens for men: the coin, talent-coin and income balances with their
 * records and the recharge of WalletActivity, and the withdrawal of income (the income purse).
 */
public class WalletAnchorActivity extends WalletActivity {

    @Override
    protected void initData() {
        super.initData();
        // wallet_withdraw must exist in the shared wallet layout, or this call fails on null.
        findViewById(R.id.wallet_withdraw).setOnClickListener(v -> ThePurseGainsActivity.start(this));
    }
}
