/*
 * Supplies the daily check-in detail and the check-in action for the check-in contract, each as an
 * unsubscribed Observable from a SAPI service built with the instance.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.meldatra.tmyl.contract.CheckInContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class CheckInModel implements CheckInContract.Presenter {

    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    @Override
    public Observable<BaseResponse<DailyCheckInDetailResponse>> getSignInData() {
        // The sign-in data comes from the checkInV2 endpoint.
        return api.checkInV2();
    }

    @Override
    public Observable<BaseResponse<CheckInResponse>> checkInClick() {
        return api.checkInClick();
    }
}
