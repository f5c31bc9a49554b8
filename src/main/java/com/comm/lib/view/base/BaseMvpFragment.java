package com.comm.lib.view.base;

import com.comm.lib.mvp.BasePresenter;

/**
 * A BaseFragment whose presenter may also come from the getPresenter() factory hook.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment<P> {

    @Override
    Object firstPresenter() {
        Object p = super.firstPresenter();
        // getPresenter() is asked only when every BaseFragment factory gave null.
        return p != null ? p : getPresenter();
    }

    protected Object getPresenter() {
        return null;
    }
}
