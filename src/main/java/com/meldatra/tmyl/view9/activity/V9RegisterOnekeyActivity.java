package com.meldatra.tmyl.view9.activity;

import com.gyf.immersionbar.ImmersionBar;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view7.activity.V7RegisterOnekeyActivity;

/**
 * Only the layout differs from V7RegisterOnekeyActivity.
 */
public class V9RegisterOnekeyActivity extends V7RegisterOnekeyActivity {

    @Override
    public int getLayoutId() {
        // Runs inside getLayoutId, so it runs whenever the base class asks for the layout.
        ImmersionBar.with(this).init();
        return R.layout.activity_v9registeronekey;
    }

}
