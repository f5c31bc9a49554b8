/*
 * Shows the follow tabs of its parent as a floating window: the window is prepared before the
 * parent's onCreate runs, and the content panel's top corners are rounded before the parent builds
 * the tabs.
 */
package com.meldatra.tmyl.view.activity.message;

import android.os.Bundle;

import com.comm.lib.util.DensityUtil;
import com.jcminarro.roundkornerlayout.CornerType;

/**
 * 关注悬浮列表
 */
public class FloatFollowCloselyActivity extends FollowCloselyActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the window is set up before the base activity creates its
        // content.
        prepareWindow();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        // Only the two top corners get a 20dp radius, converted to pixels for the screen density.
        friendContentview.setCornerRadius(DensityUtil.dp2px(this, 20.0F), CornerType.TOP_LEFT);
        friendContentview.setCornerRadius(DensityUtil.dp2px(this, 20.0F), CornerType.TOP_RIGHT);
        super.setupViews(savedInstanceState);
    }

}
