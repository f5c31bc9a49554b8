/*
 * Contract for daily check-in. The Presenter declares getSignInData for the detail and
 * checkInClick for the check-in itself, each as an Observable of BaseResponse. View2 has a success
 * callback for each payload plus a separate error callback for each.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.comm.lib.bean.BaseResponse;
import io.reactivex.Observable;

public interface CheckInContract {

    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showCheckIn(CheckInResponse resp);

        void showCheckInEmpty();

        void hideCheckInLoading();

        void showDailyCheckInDetail(DailyCheckInDetailResponse dataBean);

        /**
         * Error for the check-in action; failures of the detail load go to showDetailError
         * instead.
         */
        void showCheckInError(String msg);

        void showDetailError(String msg);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<DailyCheckInDetailResponse>> getSignInData();

        Observable<BaseResponse<CheckInResponse>> checkInClick();
    }
}
