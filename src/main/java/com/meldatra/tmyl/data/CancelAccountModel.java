/*
 * Backs account cancellation and Wx unbinding for the third-party-bind contract by forwarding to a
 * SAPI service built with the instance. Each method returns the service's Observable without
 * subscribing, so callers decide when each request runs.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.CancelAccountRequest;
import com.meldatra.tmyl.contract.ThirdPartyBindContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class CancelAccountModel implements ThirdPartyBindContract.Presenter {
    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    @Override
    public Observable<BaseResponse<Boolean>> cancelAccount(CancelAccountRequest request) {
        // Maps to the service's getCancelAccount endpoint and passes the request through
        // unchanged.
        return api.getCancelAccount(request);
    }

    /** Sends the cancellation code to the bound phone; answers the number it went to. */
    public Observable<BaseResponse<String>> getCancelSmsCode() {
        return api.getCancelSmsCode();
    }

    @Override
    public Observable<BaseResponse<Boolean>> getUnbindWx() {
        return api.getUnbindWx();
    }
}
