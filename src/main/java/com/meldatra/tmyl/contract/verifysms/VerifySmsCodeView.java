package com.meldatra.tmyl.contract.verifysms;

import com.comm.lib.mvp.BaseView;

/**
 * View of an SMS code being checked.
 */
public interface VerifySmsCodeView extends BaseView {
    void onVerifyCodeStart();

    void onVerifyCodeFail(String msg);

    /**
     * Success carries nothing; failure only a message.
     */
    void onVerifyCodeSuccess();
}
