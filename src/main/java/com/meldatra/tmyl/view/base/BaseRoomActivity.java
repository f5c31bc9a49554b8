package com.meldatra.tmyl.view.base;

import android.os.Bundle;
import android.view.WindowManager;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseActivity;

/**
 * Base of the room screens: keeps the screen on, enters the room once the screen is set up, sends
 * the back key to onBackPressedSupport (which a room screen may intercept).
 */
public abstract class BaseRoomActivity<P extends BasePresenter> extends BaseActivity<P> {
    /** Joins the room named by the intent and shows it. */
    public abstract void enterRoom();

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeps the screen on while this room window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Runs after the flag is set, so the screen stays on from the moment of entry.
        enterRoom();
    }

    @Override
    public void onBackPressed() {
        // Routes back to onBackPressedSupport, so a room screen overrides that method. The super
        // call there finishes.
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
