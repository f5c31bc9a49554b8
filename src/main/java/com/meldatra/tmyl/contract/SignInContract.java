/*
 * Holds an empty model marker and the sign-in view, which reports two loads separately. One is the
 * daily check-in detail or its error. The other is a check-in, with its empty and error cases and
 * a call to hide its loading.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;

/**
 * Contract for the sign in screen.
 */
public interface SignInContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void hideCheckInLoading();

        void showDailyCheckInDetail(DailyCheckInDetailResponse dailyCheckInDetailResponse);

        void showCheckInEmpty();

        void showCheckIn(CheckInResponse checkInResponse);

        void showDetailError(String msg);

        void showCheckInError(String msg);
    }
}
