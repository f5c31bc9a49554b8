/*
 * Shows a fixed layout under its page title and adds no logic beyond what BaseActivity runs.
 */
package com.meldatra.tmyl.view.activity.auth;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Payment page of the SDXSYT channel.
 */
public class PaySDXSYTActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_s_d_x_s_y_t;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_pay_s_d_x_s_y_t);
    }
}
