/*
 * Sends the third anchor-verification step for the room-settings contract and returns the pending
 * server call as an Observable for the caller to subscribe to.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.RoomSettingsContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class AnchorModel extends ApiModel implements RoomSettingsContract.Presenter {
    @Override
    public Observable<BaseResponse<Boolean>> anchorVerifyStep3(AnchorVerifyRequest step3Request) {
        // Asks the provider for a new SAPI service on each call instead of using the api field
        // inherited from ApiModel.
        return RetrofitProvider.getInstance().createService(SAPI.class).anchorVerifyStep3(step3Request);
    }
}
