package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Identity verification.
 */
public class IdentityAuthActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_auth;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_identity_auth);
    }
}
