/*
 * Feeds the home screen with the top section, the list, hundred-responses data, accosting, an
 * activity flag, new-year info and one-key greeting. Each method forwards its argument unchanged
 * to one SAPI service created with the instance and returns the Observable for the caller to
 * subscribe to. The first four methods implement the home contract; the last three are extra
 * public methods that can only be reached through a HomeModel reference.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.HomeListRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.request.OneKeyGreetRequest;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.bean.response.HomeTopResponse;
import com.meldatra.tmyl.bean.response.NewYearInfoResponse;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.contract.HomeContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class HomeModel implements HomeContract.Presenter {

    /**
     * One service per HomeModel, shared by all seven calls.
     */
    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    @Override
    public Observable<BaseResponse<HomeTopResponse>> getHomeTop() {
        return api.getHomeTop();
    }

    @Override
    public Observable<BaseResponse<HomeListResponse>> getHomeList(HomeListRequest request) {
        return api.getHomeList(request);
    }

    @Override
    public Observable<BaseResponse<HundredResponseVO>> getHundred(HundredResponsesRequest request) {
        return api.getHundred(request);
    }

    @Override
    public Observable<BaseResponse<Boolean>> getAccostFemale(AccostRequest accostRequest) {
        return api.getAccostFemale(accostRequest);
    }

    /**
     * Not part of the contract, so callers typed as HomeContract.Presenter cannot reach it.
     */
    public Observable<BaseResponse<Boolean>> isActivityEnable() {
        return api.isActivityEnable();
    }

    public Observable<BaseResponse<NewYearInfoResponse>> getNewYearInfo() {
        return api.getNewYearInfo();
    }

    public Observable<BaseResponse<Boolean>> oneKeyGreet(OneKeyGreetRequest request) {
        return api.oneKeyGreet(request);
    }
}
