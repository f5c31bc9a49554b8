package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * The noble (aristocrat) titles.
 */
public class AristocraticActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, AristocraticActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aristocratic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_aristocratic);
    }
}
