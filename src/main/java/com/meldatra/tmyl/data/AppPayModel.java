/*
 * Serves the payment list, imprint enabling and teenage-mode state for the pay-and-nonage
 * contract. Each method forwards straight to one SAPI service built when the model is constructed
 * and returns its Observable without subscribing, so the caller handles threading and errors.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.request.EnableImprintRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.bean.response.EnableImprintVo;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.contract.PayAndNonageContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class AppPayModel implements PayAndNonageContract.Presenter {
    /**
     * Created once per instance and shared by all three methods.
     */
    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    @Override
    public Observable<BaseResponse<AppPayListResponse>> getAppPayList(AppPayListRequest request) {
        return api.getAppPayList(request);
    }

    @Override
    public Observable<BaseResponse<EnableImprintVo>> enableImprint(EnableImprintRequest request) {
        return api.enableImprint(request);
    }

    @Override
    public Observable<BaseResponse<NonageModeStateResponse>> getTeenageModeState() {
        return api.getTeenageModeState();
    }
}
