/*
 * Fetches single-live task data through the api field inherited from ApiModel and returns it
 * without subscribing.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.bean.vo.SingleLiveTaskVO;
import com.meldatra.tmyl.contract.SingleLiveTaskContract;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class LiveTaskModel extends ApiModel implements SingleLiveTaskContract.Presenter{

    @Override
    public Observable<BaseResponse<SingleLiveTaskVO>> singleLiveTask() {
        return api.singleLiveTask();
    }
}
