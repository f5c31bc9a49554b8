/*
 * Reuses all WalletActivity behaviour and only swaps in the activity_v2wallet layout.
 */
package com.meldatra.tmyl.view_v2.activity;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.wallet.WalletActivity;

public class V2WalletActivity extends WalletActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_v2wallet;
    }

}
