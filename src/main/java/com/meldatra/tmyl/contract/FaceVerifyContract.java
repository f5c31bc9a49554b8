/*
 * Contract for face verification with registration. The Presenter declares an Observable nickname
 * lookup by Gender and a saveReg call. View2 receives the verify result together with a
 * UserInfoBean, the nickname, and start, loading, error and countdown updates.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.emums.Gender;
import io.reactivex.Observable;
import com.meldatra.tmyl.bean.request.SaveRegRequest;

public interface FaceVerifyContract {

    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showFaceVerifyResult(FaceVerifyResponse faceVerifyResponse, UserInfoBean data);
        void showNickName(RandomNickNameBean randomNickName);
        void showFaceStart();
        void hideFaceLoading();
        void showFaceError(String msg);

        void showCountdown(String cancelCountdown, int i);
    }

    interface Presenter extends BaseModel {
        /**
         * Has the same signature as NickNameLocationContract.Presenter's getRandomNickName, as
         * saveReg does too, so one class can implement both.
         */
        Observable<BaseResponse<RandomNickNameBean>> getRandomNickName(Gender gender);

        Observable<BaseResponse<UserInfoBean>> saveReg(SaveRegRequest request);
    }
}
