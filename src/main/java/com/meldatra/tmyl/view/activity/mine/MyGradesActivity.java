package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Grades; "isOther" is set when another user's grades are shown.
 */
public class MyGradesActivity extends BaseActivity {
    protected boolean isOther;

    public static void start(Context context, boolean isOther) {
        Intent intent = new Intent(context, MyGradesActivity.class);
        intent.putExtra("isOther", isOther);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_grades;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_my_grades);
        isOther = getIntent().getBooleanExtra("isOther", false);
    }
}
