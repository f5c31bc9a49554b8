/*
 * Both lists take the same DedicationRequest type and go to the inherited api service, so one
 * request object built by the caller can feed either call; answers come back unchanged.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.DedicationRequest;
import com.meldatra.tmyl.bean.response.DedicationResponse;
import com.meldatra.tmyl.bean.response.ViolationResponse;

import io.reactivex.Observable;

/**
 * Dedication and violation lists of a team member.
 */
public class DedicationModel extends ApiModel {
    public Observable<BaseResponse<DedicationResponse>> getDedicationList(DedicationRequest request) {
        return api.getDedicationList(request);
    }

    public Observable<BaseResponse<ViolationResponse>> getViolationList(DedicationRequest request) {
        return api.getViolationList(request);
    }
}
