/*
 * Loads recharge records for the recharge-record contract. It creates a SAPI service on each call
 * and passes the PagerRequest through unchanged.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;
import com.meldatra.tmyl.contract.RechargeRecordContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class RechargeModel implements RechargeRecordContract.Presenter {
    @Override
    public Observable<BaseResponse<RechargeRecordResponse>> rechargeRecord(PagerRequest pagerRequest) {
        return RetrofitProvider.getInstance().createService(SAPI.class).rechargeRecord(pagerRequest);
    }
}
