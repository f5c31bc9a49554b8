/*
 * Contract for a personal settings step. The Presenter submits an AnchorVerifyRequest through
 * anchorVerifyStep3 and gets an Observable of a Boolean BaseResponse. View2 takes progress,
 * loading, success and field-specific errors.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import io.reactivex.Observable;

public interface PersonalSettingContract {

    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void setProgress(float progress);
        void showLoading();
        void hideLoading();
        void showSaveSuccess();
        void showNameError(String msg);
        void showPhoneError(String msg);

        void showCodeError(String msg);
    }

    interface Presenter extends BaseModel {
        /**
         * Has the same signature as RoomSettingsContract.Presenter's anchorVerifyStep3, so one
         * class can implement both.
         */
        Observable<BaseResponse<Boolean>> anchorVerifyStep3(AnchorVerifyRequest request);
    }
}
