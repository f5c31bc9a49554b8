package com.meldatra.tmyl.contract.onekeylogin;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;

/**
 * View of the carrier one-key login: start, failure, and where the login leads.
 */
public interface OneKeyLoginView extends BaseView {
    /**
     * Besides success and failure, a login may lead to registration or to face verification.
     */
    void onLoginStart();

    void onLoginFail(String msg);

    void toRegister(String msg, String msg2);

    /**
     * Face verification comes with the user info the login returned.
     */
    void toFaceVerify(FaceVerifyResponse faceVerifyResponse, UserInfoBean userInfoBean);

    void onLoginSuccess();
}
