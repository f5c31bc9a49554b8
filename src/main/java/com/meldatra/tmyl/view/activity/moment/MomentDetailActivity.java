package com.meldatra.tmyl.view.activity.moment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * One moment with its comments ("id" extra; "position" is its place in the list it was opened from).
 */
public class MomentDetailActivity extends BaseActivity {
    protected String id;
    protected int position;

    public static void openDetail(Context context, String id, int position) {
        Intent intent = new Intent(context, MomentDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_moment_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_moment_detail);
        id = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("position", -1);
    }
}
