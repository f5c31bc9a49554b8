package com.comm.lib.view.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.comm.lib.mvp.BasePresenter;

/**
 * A screen shown as a dialog (its theme in the manifest is a dialog theme): unless the screen's
 * setupWindow says otherwise, the window is as wide as the screen, as high as its content, centred.
 * The rest is BaseActivity.
 */
public abstract class BaseDialogActivity<P extends BasePresenter> extends BaseActivity<P> {

    @Override
    protected void setupWindow(Bundle savedInstanceState) {
        Window window = getWindow();
        // Fills the screen width and wraps the content height. This is set before setContentView,
        // because BaseActivity calls setupWindow first.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
