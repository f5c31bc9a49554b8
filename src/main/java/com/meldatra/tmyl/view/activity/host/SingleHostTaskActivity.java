package com.meldatra.tmyl.view.activity.host;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * The tasks of a single host.
 */
public class SingleHostTaskActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_single_host_task;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_single_host_task);
    }
}
