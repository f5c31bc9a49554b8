/*
 * Submits a report and fetches an OssToken for the common-error contract.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.ReportRequest;
import com.meldatra.tmyl.contract.CommonErrorContract;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.bean.response.OssToken;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class ReportModel extends ApiModel implements CommonErrorContract.Presenter {
    @Override
    public Observable<BaseResponse<Boolean>> report(ReportRequest reportRequest) {
        // The report call builds a new SAPI service each time, while getOssToken uses the
        // inherited api field.
        return RetrofitProvider.getInstance().createService(SAPI.class).report(reportRequest);
    }

    public Observable<BaseResponse<OssToken>> getOssToken() {
        return api.getOssToken();
    }
}
