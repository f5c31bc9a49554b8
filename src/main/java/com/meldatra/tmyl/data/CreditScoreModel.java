/*
 * Hands the caller's PagerRequest to the inherited api service and returns the resulting
 * Observable without change, so page number and size are set entirely by the caller.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyCreditScoreResponse;

import io.reactivex.Observable;

/**
 * The paged credit score record of the host.
 */
public class CreditScoreModel extends ApiModel {
    public Observable<BaseResponse<MyCreditScoreResponse>> getCreditScore(PagerRequest request) {
        return api.getCreditScore(request);
    }
}
