/*
 * Passes the caller's RecordDetailRequest straight to the inherited api service and returns the
 * Observable unchanged; whatever paging the call needs is carried by that request.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.RecordDetailRequest;
import com.meldatra.tmyl.bean.response.RecordDetailResponse;

import io.reactivex.Observable;

/**
 * The paged income detail records.
 */
public class IncomeDetailModel extends ApiModel {
    public Observable<BaseResponse<RecordDetailResponse>> incomeDetail(RecordDetailRequest request) {
        return api.incomeDetail(request);
    }
}
