package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Beauty filter set-up.
 */
public class FUBeautyActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_f_u_beauty;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_f_u_beauty);
    }
}
