/*
 * Loads the task center list and the Wx config for the task contract from a SAPI service built
 * with the instance.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.response.TaskResponse;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.contract.TaskContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class TaskCenterModel implements TaskContract.Presenter {
    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    @Override
    public Observable<BaseResponse<TaskResponse>> getTaskCenterList() {
        return api.getTaskCenterList();
    }

    @Override
    public Observable<BaseResponse<WxConfigResponse>> getWxConfig() {
        // Uses the same wxConfig endpoint and empty BaseRequest as WxModel.getWxConfig.
        return api.wxConfig(new BaseRequest());
    }

}
