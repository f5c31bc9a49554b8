/*
 * Supplies talent income info and chat prices, and switches voice and video calling, for the
 * chat-price-income contract, all through a SAPI service built with the instance.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.bean.response.TalentIncomeInfoResponse;
import com.meldatra.tmyl.contract.ChatPriceIncomeContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class TalentModel implements ChatPriceIncomeContract.Presenter {

    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    @Override
    public Observable<BaseResponse<TalentIncomeInfoResponse>> talentIncomeInfo() {
        return api.talentIncomeInfo();
    }

    @Override
    public Observable<BaseResponse<Boolean>> switchVoiceCall() {
        // Neither switch call takes a target state from the caller; each sends a new, empty
        // BaseRequest.
        return api.switchVoiceCall(new BaseRequest());
    }

    @Override
    public Observable<BaseResponse<Boolean>> switchVideoCall() {
        return api.switchVideoCall(new BaseRequest());
    }

    @Override
    public Observable<BaseResponse<ChatPriceResponse>> getChatPrice() {
        return api.getChatPrice();
    }
}
