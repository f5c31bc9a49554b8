/*
 * Reuses the V2 one-key registration screen with the V9 layout, and also initialises ImmersionBar
 * whenever getLayoutId is asked for that layout.
 */
package com.meldatra.tmyl.view9.activity;

import com.gyf.immersionbar.ImmersionBar;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view_v2.activity.V2RegisterOnekeyActivity;

/**
 * Only the layout differs from V2RegisterOnekeyActivity.
 */
public class V9RegisterOnekeyActivity extends V2RegisterOnekeyActivity {

    @Override
    public int getLayoutId() {
        ImmersionBar.with(this).init();
        return R.layout.activity_v9registeronekey;
    }

}
