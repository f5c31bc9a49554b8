package com.meldatra.tmyl.view_v2.activity;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * ID card verification.
 */
public class V2IdcardAuthActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_v2_idcard_auth;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_v2_idcard_auth);
    }
}
