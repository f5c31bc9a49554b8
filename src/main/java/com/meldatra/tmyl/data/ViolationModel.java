/*
 * Loads the violation list for its contract through the inherited api field; the request type it
 * takes is DedicationRequest.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.bean.request.DedicationRequest;
import com.meldatra.tmyl.bean.response.ViolationResponse;
import com.meldatra.tmyl.contract.ViolationContract;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class ViolationModel extends ApiModel implements ViolationContract.Presenter {

    @Override
    public Observable<BaseResponse<ViolationResponse>> getViolationList(DedicationRequest request) {
        return api.getViolationList(request);
    }

}
