package com.meldatra.tmyl.view.activity.dating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * The guard ranking of a user ("userId" extra).
 */
public class GuardRankingActivity extends BaseActivity {
    protected String userId;

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, GuardRankingActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guard_ranking;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_guard_ranking);
        userId = getIntent().getStringExtra("userId");
    }
}
