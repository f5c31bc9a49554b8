package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Talent price settings.
 */
public class TalentPriceSettingActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_talent_price_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_talent_price_setting);
    }
}
