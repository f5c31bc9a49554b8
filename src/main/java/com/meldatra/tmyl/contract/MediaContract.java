/*
 * Declares the media screen's view for seven flows: deleting media, applying as an anchor,
 * real-person verification, loading user info, sending an SMS code, verifying it, and submitting.
 * Most have start, failure and success callbacks; delete has no success callback and user info no
 * start callback. showMedia gets the list of chosen media, and the Presenter interface declares no
 * methods.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.response.ApplyAnchorResponse;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;

import java.util.List;

/**
 * Contract for the media screen.
 */
public interface MediaContract {
    interface Presenter {
    }

    interface View extends BaseView {
        void onDeleteStart();

        void showMedia(List<MediaChoseBean> list);

        void onApplyAnchorStart();

        void onApplyAnchorLoaded(ApplyAnchorResponse applyAnchorResponse);

        void onRealPersonStart();

        void onRealPersonLoaded(RealPersonVerResponse realPersonVerResponse);

        void onUserInfoLoaded(UserInfoBean userInfoBean);

        void onSmsStart();

        void onSmsSent();

        void onVerifyStart();

        void onVerifySuccess();

        void onSubmitStart();

        void onSubmitFailed(String msg);

        void onSubmitSuccess();

        void onDeleteFailed(String msg);

        void onApplyAnchorFailed(String msg);

        void onRealPersonFailed(String msg);

        void onUserInfoFailed(String msg);

        void onSmsFailed(String msg);

        void onVerifyFailed(String msg);
    }
}
