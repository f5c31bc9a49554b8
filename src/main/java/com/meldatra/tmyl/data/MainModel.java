/*
 * Makes eight separate calls on the inherited api service, each returning its Observable unchanged
 * and keeping no state. Four pass nothing to the service; getWxConfig and getFateDay build a fresh
 * BaseRequest on every call, and fateDaySayHello and registerLbs forward the caller's request.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.FateDaySayHelloRequest;
import com.meldatra.tmyl.bean.request.LbsLocationRequest;
import com.meldatra.tmyl.bean.response.CheckBeautyAppResponse;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.bean.response.PopupNoticeResponse;
import com.meldatra.tmyl.bean.response.RoomCheckResponse;
import com.meldatra.tmyl.bean.response.WxConfigResponse;

import io.reactivex.Observable;

/**
 * Calls the main screen makes once it is shown.
 */
public class MainModel extends ApiModel {
    public Observable<BaseResponse<PopupNoticeResponse>> popupNotice() {
        return api.popupNotice();
    }

    /**
     * Calls wxConfig with a new BaseRequest from its no-argument constructor; the caller supplies
     * nothing.
     */
    public Observable<BaseResponse<WxConfigResponse>> getWxConfig() {
        return api.wxConfig(new BaseRequest());
    }

    public Observable<BaseResponse<RoomCheckResponse>> roomCheck() {
        return api.roomCheck();
    }

    /**
     * Also sends a new default BaseRequest rather than any caller value.
     */
    public Observable<BaseResponse<FateDayResponse>> getFateDay() {
        return api.getFateDay(new BaseRequest());
    }

    public Observable<BaseResponse<Boolean>> fateDaySayHello(FateDaySayHelloRequest request) {
        return api.fateDaySayHello(request);
    }

    public Observable<BaseResponse<CheckBeautyAppResponse>> checkBeautyAppByPkgName() {
        return api.checkBeautyAppByPkgName();
    }

    public Observable<BaseResponse<NonageModeStateResponse>> getTeenageModeState() {
        return api.getTeenageModeState();
    }

    /**
     * The registration answer is a String and is returned unchanged.
     */
    public Observable<BaseResponse<String>> registerLbs(LbsLocationRequest request) {
        return api.registerLbs(request);
    }
}
