/*
 * Puts the inherited update-phone screen on its own layout with a back button and a title bar.
 * ImmersionBar pads the title bar under the status bar, and a back tap goes to the parent's
 * goBack.
 */
package com.meldatra.tmyl.view9.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.mine.BindUpdatePhoneActivity;

public class V9BindUpdatePhoneActivity extends BindUpdatePhoneActivity {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.fl_title_bar)
    FrameLayout flTitleBar;

    @OnClick(R.id.btn_back)
    protected void onBindClick(View view) {
        if (view.getId() == R.id.btn_back) {
            super.goBack();
        }
    }

    @Override
    public void initImmersionBar(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(flTitleBar)
                .init();
    }

    @Override
    public int getLayoutId() {
        // This layout must hold btn_back and fl_title_bar, which the binding class requires.
        return R.layout.activity_bindupdatephone_v9;
    }
}
