/*
 * Declares the red envelope screen's two outcomes: an error message, or the loaded red package
 * data.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RedPackageResponse;

/**
 * Contract for the red envelope screen.
 */
public interface RedEnvelopeContract {
    interface IView extends BaseView {
        void showError(String msg);

        void showRedEnvelopes(RedPackageResponse data);
    }
}
