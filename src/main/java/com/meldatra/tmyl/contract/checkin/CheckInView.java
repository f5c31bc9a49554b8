package com.meldatra.tmyl.contract.checkin;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.meldatra.tmyl.bean.response.MobileBindingGuideResponse;

/**
 * View of the daily check-in: the check-in itself, its detail, and the mobile binding offered with
 * it.
 */
public interface CheckInView extends BaseView {
    void onCheckInDetail(DailyCheckInDetailResponse dailyCheckInDetailResponse);

    void onCheckInStart();

    void onCheckInFail(String msg);

    void onCheckInSuccess(CheckInResponse checkInResponse);

    void onMobileGuide(MobileBindingGuideResponse mobileBindingGuideResponse);

    /**
     * onMobileBindStart and onMobileBindEnd bracket the binding, apart from its result.
     */
    void onMobileBindStart();

    void onMobileBindEnd();

    /**
     * The binding result carries the phone and a token.
     */
    void onMobileBindResult(String phone, String token);
}
