/*
 * Reuses the V8LoginActivity login screen with the v9 layout, and applies ImmersionBar system-bar
 * styling whenever getLayoutId is called.
 */
package com.meldatra.tmyl.view9.activity;

import com.gyf.immersionbar.ImmersionBar;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view8.activity.V8LoginActivity;

public class V9LoginActivity extends V8LoginActivity {
    @Override
    public int getLayoutId() {
        ImmersionBar.with(this).init();
        return R.layout.activity_v9login;
    }
}
