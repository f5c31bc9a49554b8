/*
 * Wraps the withdrawal calls: the withdrawal page, binding the payee account, the application
 * itself and the record list. Each method passes its request to the service and returns the
 * Observable. Any order between binding and applying is left to the caller.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.BindWithdrawInfoRequest;
import com.meldatra.tmyl.bean.request.CommitWithdrawRequest;
import com.meldatra.tmyl.bean.request.WithdrawIndexRequest;
import com.meldatra.tmyl.bean.request.WithdrawRecordRequest;
import com.meldatra.tmyl.bean.response.WithdrawIndexResponse;
import com.meldatra.tmyl.bean.response.WithdrawRecordResponse;

import io.reactivex.Observable;

/**
 * Withdrawals of income: the withdrawal page, binding the account paid to, applying, the records.
 */
public class WithdrawModel extends ApiModel {
    public Observable<BaseResponse<WithdrawIndexResponse>> getWithdrawIndex(WithdrawIndexRequest request) {
        return api.getWithdrawIndex(request);
    }

    public Observable<BaseResponse<Boolean>> bindWithdrawInfo(BindWithdrawInfoRequest request) {
        // Binding and applying both answer only with a Boolean; fresh page data comes from
        // getWithdrawIndex.
        return api.bindWithdrawInfo(request);
    }

    public Observable<BaseResponse<Boolean>> withdrawApply(CommitWithdrawRequest request) {
        return api.withdrawApply(request);
    }

    public Observable<BaseResponse<WithdrawRecordResponse>> withdrawRecord(WithdrawRecordRequest request) {
        return api.withdrawRecord(request);
    }
}
