/*
 * Puts a MomentFragment into the moment_content container of activity_moment; start() opens this
 * screen from any Context.
 */
package com.meldatra.tmyl.view.activity.moment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.fragment.MomentFragment;

/**
 * The moments feed as a screen of its own (MomentFragment, with its back button).
 */
public class MomentActivity extends BaseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, MomentActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_moment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only on a fresh start. After recreation the fragment manager restores the earlier
        // MomentFragment itself, and replacing it here would throw away that restored fragment and
        // its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.moment_content, new MomentFragment()).commit();
        }
    }
}
