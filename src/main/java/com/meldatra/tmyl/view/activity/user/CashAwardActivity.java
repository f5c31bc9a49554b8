package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Cash awards.
 */
public class CashAwardActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_award;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_cash_award);
    }
}
