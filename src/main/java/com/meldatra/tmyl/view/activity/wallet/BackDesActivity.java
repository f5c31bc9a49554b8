/*
 * Shows a fixed page about coin refunds with no data loaded; the only setup is the title.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * The description of coin refunds.
 */
public class BackDesActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_back_des;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_back_des);
    }
}
