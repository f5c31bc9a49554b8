package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Chat charging settings.
 */
public class ChatChargingSettingsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_charging_settings;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_chat_charging_settings);
    }
}
