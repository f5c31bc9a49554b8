package com.meldatra.tmyl.view.activity.host;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Host recruiting.
 */
public class HostRecruitActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, HostRecruitActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_host_recruit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_host_recruit);
    }
}
