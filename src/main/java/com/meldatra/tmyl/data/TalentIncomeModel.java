/*
 * Switches talent income for the account-link contract. It forwards the request to a SAPI service
 * built with the instance and returns the server's Boolean answer as an unsubscribed Observable.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.SwitchTalentIncomeRequest;
import com.meldatra.tmyl.contract.AccountLinkContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class TalentIncomeModel implements AccountLinkContract.Presenter {

    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    @Override
    public Observable<BaseResponse<Boolean>> switchTalentIncome(SwitchTalentIncomeRequest switchTalentIncomeRequest) {
        return api.switchTalentIncome(switchTalentIncomeRequest);
    }
}
