/*
 * Reuses the parent coin-purchase screen with its own page and list-item layouts. It also hides
 * the btn_go_buy_svip_v2 button once the coin list has loaded.
 */
package com.meldatra.tmyl.view9.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.adapter.BuyCoinAdapter;

public class V9BuyCoinActivity extends BuyCoinActivity {

    @BindView(R.id.btn_go_buy_svip_v2)
    TextView btnGoBuySVIPV2;


    @Override
    public void onLoadCoinsSuccess(ListCoinsResponse response) {
        super.onLoadCoinsSuccess(response);
        // This runs after the parent's handling, so the button ends up hidden whatever that
        // handling set.
        btnGoBuySVIPV2.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buycoin_v9;
    }

    @Override
    public BuyCoinAdapter createAdapter(ListCoinsResponse response) {
        // The list rows use the screen's own item layout, filled from the response's list.
        return new BuyCoinAdapter(R.layout.item_buycoin_v9, response.getList());
    }
}
