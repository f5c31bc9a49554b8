package com.meldatra.tmyl.view9.activity;

import com.gyf.immersionbar.ImmersionBar;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view6.activity.V6LoginMobileActivity;

public class V9LoginMobileActivity extends V6LoginMobileActivity {
    @Override
    public int getLayoutId() {
        ImmersionBar.with(this).init();
        return R.layout.activity_loginmobile_v9;
    }
}
