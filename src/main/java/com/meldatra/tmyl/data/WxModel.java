/*
 * Fetches the Wx config and sends the bindWx request for the withdraw contract through a SAPI
 * service built with the instance.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.LoginWxRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.contract.WithdrawContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class WxModel implements WithdrawContract.Presenter {

    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    @Override
    public Observable<BaseResponse<WxConfigResponse>> getWxConfig() {
        // Sends a new, empty BaseRequest, so the returned config does not depend on caller input.
        return api.wxConfig(new BaseRequest());
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> bindWx(LoginWxRequest request) {
        return api.bindWx(request);
    }
}
