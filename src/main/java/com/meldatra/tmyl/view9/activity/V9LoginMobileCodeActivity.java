/*
 * Keeps the V6LoginMobileCodeActivity code-login behaviour but uses the v9 layout; getLayoutId
 * also initialises ImmersionBar system-bar styling on every call.
 */
package com.meldatra.tmyl.view9.activity;

import com.gyf.immersionbar.ImmersionBar;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view6.activity.V6LoginMobileCodeActivity;

public class V9LoginMobileCodeActivity extends V6LoginMobileCodeActivity {
    @Override
    public int getLayoutId() {
        ImmersionBar.with(this).init();
        return R.layout.activity_loginmobilecode_v9;
    }
}
