/*
 * Publishes a moment and fetches an OssToken for the task-status contract.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.contract.TaskStatusContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class MomentModel extends ApiModel implements TaskStatusContract.Presenter {

    @Override
    public Observable<BaseResponse<Boolean>> publishMoment(PublishMomentRequest request) {
        // Publishing asks the provider for a new SAPI service on each call, while getOssToken uses
        // the api field inherited from ApiModel.
        return RetrofitProvider.getInstance().createService(SAPI.class).publishMoment(request);
    }

    public Observable<BaseResponse<OssToken>> getOssToken() {
        return api.getOssToken();
    }
}
