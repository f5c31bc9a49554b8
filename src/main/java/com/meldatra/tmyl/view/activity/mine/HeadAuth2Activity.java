package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Real-person avatar check, step two.
 */
public class HeadAuth2Activity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, HeadAuth2Activity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_head_auth2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_head_auth2);
    }
}
