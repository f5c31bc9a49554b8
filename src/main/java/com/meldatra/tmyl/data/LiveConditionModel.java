package com.meldatra.tmyl.data;

import com.meldatra.tmyl.bean.response.SingleLiveConditionVO;
import com.meldatra.tmyl.contract.LiveConditionContract;

import com.comm.lib.bean.BaseResponse;

import io.a.j_2;

/**
 * Gets the live condition through the inherited api; no arguments are sent.
 */
public class LiveConditionModel extends BaseModel implements LiveConditionContract.Presenter{

    @Override
    public j_2<BaseResponse<SingleLiveConditionVO>> singleLiveCondition() {
        return api.singleLiveCondition();
    }
}
