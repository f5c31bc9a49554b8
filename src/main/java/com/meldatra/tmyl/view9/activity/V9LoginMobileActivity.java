/*
 * Runs the LoginPhoneActivity phone login with the v9 layout, and initialises ImmersionBar
 * system-bar styling each time getLayoutId is called.
 */
package com.meldatra.tmyl.view9.activity;

import com.gyf.immersionbar.ImmersionBar;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.user.LoginPhoneActivity;

public class V9LoginMobileActivity extends LoginPhoneActivity {
    @Override
    public int getLayoutId() {
        ImmersionBar.with(this).init();
        return R.layout.activity_loginmobile_v9;
    }
}
