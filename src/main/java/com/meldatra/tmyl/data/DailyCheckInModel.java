/*
 * Makes three argument-free calls on the inherited api service, each returned unchanged; none
 * depends on another here, so any order between them is kept by the caller.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.meldatra.tmyl.bean.response.MobileBindingGuideResponse;

import io.reactivex.Observable;

/**
 * Daily check-in: the v2 detail, the check-in click and the mobile binding guide.
 */
public class DailyCheckInModel extends ApiModel {
    /**
     * Named checkIn but calls checkInV2, the detail call; the check-in itself is checkInClick.
     */
    public Observable<BaseResponse<DailyCheckInDetailResponse>> checkIn() {
        return api.checkInV2();
    }

    public Observable<BaseResponse<CheckInResponse>> checkInClick() {
        return api.checkInClick();
    }

    public Observable<BaseResponse<MobileBindingGuideResponse>> getMobileInfo() {
        return api.getMobileInfo();
    }
}
