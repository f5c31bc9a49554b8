package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Live time subsidies; "isAnchor" tells whose subsidies are shown.
 */
public class LiveTimeSubsidyActivity extends BaseActivity {
    protected boolean isAnchor;

    public static void start(Context context, boolean isAnchor) {
        Intent intent = new Intent(context, LiveTimeSubsidyActivity.class);
        intent.putExtra("isAnchor", isAnchor);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_time_subsidy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_live_time_subsidy);
        isAnchor = getIntent().getBooleanExtra("isAnchor", false);
    }
}
