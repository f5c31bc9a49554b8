package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.bean.response.UserInfoBean;

/**
 * Contract for registration: a random nickname to start from, then the submitted profile.
 */
public interface RegisterContract {

    /**
     * onError and onSubmitError are separate, so a failed submit can be shown apart from other
     * failures.
     */
    interface RegisterView extends BaseView {
        void showLoading();

        void onError(String errorMessage);

        void onRandomNickName(RandomNickNameBean bean);

        void onSubmitError(String errorMessage);

        void onSubmitSuccess();

        /**
         * The server asks for face verification before the account is used. A screen with no such
         * step ignores it.
         */
        default void showFaceVerifyResult(FaceVerifyResponse faceVerifyResponse, UserInfoBean data) {
        }
    }
}
