package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Price settings of a female talent.
 */
public class FemaleTalentPriceSettingActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_female_talent_price_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_female_talent_price_setting);
    }
}
