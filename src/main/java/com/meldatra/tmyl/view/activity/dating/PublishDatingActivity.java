package com.meldatra.tmyl.view.activity.dating;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Publishing a dating appointment.
 */
public class PublishDatingActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_dating;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_publish_dating);
    }
}
