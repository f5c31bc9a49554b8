package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;

/**
 * Contract for the phone login screen: code sending, code check, login and its follow-up steps.
 */
public interface LoginContract {

    interface LoginView extends BaseView {
        /**
         * Unlike the other failure calls, this one carries no message.
         */
        void onAuthPhoneError();

        void onPhoneNumberLoaded(String number);

        /**
         * Sending the code, verifying it and logging in each have their own start, fail and
         * success calls, so their progress states stay apart.
         */
        void onSendCodeStart();

        void onSendCodeFail(String msg);

        void onSendCodeSuccess();

        void onVerifyStart();

        void onVerifySuccess();

        void onVerifyFail(String msg);

        void onLoginStart();

        void onLoginFail(String msg);

        /**
         * Login cannot go on without a code; msg is the text that comes with this outcome.
         */
        void onLoginNeedAuthcode(String msg);

        /**
         * Login succeeded: leave for the main screen.
         */
        void onLoginRedirect();

        void onNeedFaceVerify(FaceVerifyResponse faceVerifyResponse);

        /**
         * The account must be registered first; code is the one typed for this login.
         */
        void onNeedPerfectInfo(String mobile, String code);
    }
}
