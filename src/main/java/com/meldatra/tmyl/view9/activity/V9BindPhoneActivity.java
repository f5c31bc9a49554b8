/*
 * Reuses the parent phone-binding screen with its own layout, adding a back button and a title
 * bar. ImmersionBar pads the title bar clear of the status bar, and a back tap goes to the
 * inherited goBack.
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
import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity;

public class V9BindPhoneActivity extends BindPhoneActivity {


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
        // The layout has to contain btn_back and fl_title_bar, because the binding class looks up
        // both as required views.
        return R.layout.activity_bindphone_v9;
    }
}
