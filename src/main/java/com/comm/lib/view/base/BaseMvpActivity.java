package com.comm.lib.view.base;

import android.os.Bundle;

import com.comm.lib.mvp.BasePresenter;

/**
 * A BaseActivity that also has the no-argument initView() set-up hook, run before the others.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity<P> {

    @Override
    void runSetUpHooks(Bundle savedInstanceState) {
        // Runs before initImmersionBar and every Bundle set-up hook.
        initView();
        super.runSetUpHooks(savedInstanceState);
    }

    protected void initView() {
    }
}
