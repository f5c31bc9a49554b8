/*
 * Loads the level task data for the host-task contract through the api field inherited from
 * ApiModel, and returns the Observable without subscribing.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.bean.request.HostTaskRequest;
import com.meldatra.tmyl.bean.vo.HostTaskResponse;
import com.meldatra.tmyl.contract.HostTaskContract;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class LevelTaskModel extends ApiModel implements HostTaskContract.Presenter {

    @Override
    public Observable<BaseResponse<HostTaskResponse>> getLevelTask(HostTaskRequest request) {
        return api.getLevelTask(request);
    }

}
