package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Talent verification.
 */
public class TalentAuthActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_talent_auth;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_talent_auth);
    }
}
