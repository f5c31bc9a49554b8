/*
 * The Presenter is empty, and the view shows loading, a progress value or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * Contract for the verify progress screen.
 */
public interface VerifyProgressContract {
    interface Presenter {
    }

    interface View extends BaseView {
        void showLoading();

        void showProgress(Integer value);

        void showError(String msg);
    }
}
