/*
 * Fetches a talent coin record from the server; the request object goes to the service as given,
 * and the call's Observable is returned unchanged.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.TalentCoinRecordRequest;
import com.meldatra.tmyl.bean.response.TalentCoinRecordResponse;

import io.reactivex.Observable;

/**
 * The paged talent coin record.
 */
public class TalentCoinModel extends ApiModel {
    public Observable<BaseResponse<TalentCoinRecordResponse>> talentCoinRecord(TalentCoinRecordRequest request) {
        return api.talentCoinRecord(request);
    }
}
