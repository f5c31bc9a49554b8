/*
 * Declares the three steps a real-person verification reports to its screen: the start, a failure
 * message, or the server's verification response.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;

/**
 * Contract for the realname auth screen.
 */
public interface RealnameAuthContract {
    interface RealnameAuthView extends BaseView {
        void onVerifyStart();

        void onVerifyFail(String msg);

        void onVerifyResult(RealPersonVerResponse response);
    }
}
