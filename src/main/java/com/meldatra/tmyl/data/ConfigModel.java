/*
 * Fetches the registration config and the version-check result for the app-update contract from a
 * SAPI service built with the instance.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.contract.AppUpdateContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class ConfigModel implements AppUpdateContract.Presenter {

    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    @Override
    public Observable<BaseResponse<RegConfigBean>> getRegConfig() {
        // Both endpoints get a new, empty BaseRequest built on each call, so no caller input
        // reaches them.
        return api.regConfig(new BaseRequest());
    }

    @Override
    public Observable<BaseResponse<UpdateBean>> getCheckVersion() {
        return api.checkVersion(new BaseRequest());
    }
}
