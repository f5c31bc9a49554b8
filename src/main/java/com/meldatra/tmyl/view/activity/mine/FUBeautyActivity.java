package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.beauty.BeautyPanel;
import com.meldatra.tmyl.comm.DynamicLoadManager;

/**
 * Beauty filter set-up: the levels and the filter that calls and video rooms apply.
 */
public class FUBeautyActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_f_u_beauty;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_f_u_beauty);
        // The panel must be in this screen's layout for findViewById to find it. The module comes
        // from DynamicLoadManager's single instance.
        BeautyPanel.bind(findViewById(R.id.fubeauty_panel), DynamicLoadManager.getInstance().getBeautyModule());
    }
}
