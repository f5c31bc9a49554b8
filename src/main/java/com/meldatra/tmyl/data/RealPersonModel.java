/*
 * Checks real-person verification for its contract by forwarding the request to the getCheckVer
 * endpoint of a SAPI service built with the instance. It returns the Observable for the caller to
 * subscribe to.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.contract.RealPersonVerifyContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class RealPersonModel implements RealPersonVerifyContract.Presenter {

    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    @Override
    public Observable<BaseResponse<RealPersonVerResponse>> getCheckVer(RealPersonRequest request) {
        return api.getCheckVer(request);
    }
}
