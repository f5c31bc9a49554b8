/*
 * Gate screen for the visitor list. The open button sends the user to the visitor-unlock page
 * through HybridRouter and closes this screen, and the back button calls goBack. It is started
 * through start and uses no presenter, so init has nothing to set up.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.hybrid.HybridRouter;

public class MyVisitorsInterceptActivity extends BaseActivity {

    @BindView(R.id.myvisitiors_i_hint)
    TextView myvisitiorsIHint;

    // Click throttling is applied by SingleClickAspect, woven in at build time.
    @OnClick({R.id.myvisitiors_i_back, R.id.myvisitiors_i_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myvisitiors_i_back:
                goBack();
                break;
            case R.id.myvisitiors_i_open:
                HybridRouter.openVisitorUnlock(this);
                // Finishing removes this screen from the back stack, so leaving the unlock page
                // does not return here.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        // Sets up the immersive status bar as a side effect each time the base class asks for the
        // layout id.
        ImmersionBar.with(this).init();
        return R.layout.activity_myvisitors_intercept;
    }

    public static void start(Context context) {
        Intent it = new Intent(context, MyVisitorsInterceptActivity.class);
        context.startActivity(it);
    }
}
