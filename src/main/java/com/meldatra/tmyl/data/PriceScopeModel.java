/*
 * Reads the voice price range and submits a new voice price through the inherited api service;
 * mirrors PriceScopeSettingModel, sharing its UpdatePriceRequest and PriceScopeResponse types.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.UpdatePriceRequest;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;

import io.reactivex.Observable;

/**
 * Voice call price range and price update.
 */
public class PriceScopeModel extends ApiModel {
    public Observable<BaseResponse<PriceScopeResponse>> getVoicePriceScope() {
        return api.getVoicePriceScope();
    }

    public Observable<BaseResponse<Boolean>> updateVoicePrice(UpdatePriceRequest request) {
        return api.updateVoicePrice(request);
    }
}
