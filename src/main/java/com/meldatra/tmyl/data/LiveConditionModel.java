/*
 * Fetches single-live condition data for its contract through the inherited api field, and leaves
 * subscription to the caller.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.bean.response.SingleLiveConditionVO;
import com.meldatra.tmyl.contract.LiveConditionContract;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class LiveConditionModel extends ApiModel implements LiveConditionContract.Presenter{

    @Override
    public Observable<BaseResponse<SingleLiveConditionVO>> singleLiveCondition() {
        return api.singleLiveCondition();
    }
}
