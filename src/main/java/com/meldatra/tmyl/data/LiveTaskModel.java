package com.meldatra.tmyl.data;

import com.meldatra.tmyl.bean.vo.SingleLiveTaskVO;
import com.meldatra.tmyl.contract.SingleLiveTaskContract;

import com.comm.lib.bean.BaseResponse;

import io.a.j_2;

/**
 * Gets the single live task through the inherited api.
 */
public class LiveTaskModel extends BaseModel implements SingleLiveTaskContract.Presenter{

    @Override
    public j_2<BaseResponse<SingleLiveTaskVO>> singleLiveTask() {
        return api.singleLiveTask();
    }
}
