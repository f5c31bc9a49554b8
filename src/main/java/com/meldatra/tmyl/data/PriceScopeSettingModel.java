/*
 * Video twin of PriceScopeModel: the same request and response types, but the video price
 * endpoints on the inherited api service, each Observable returned unchanged.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.UpdatePriceRequest;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;

import io.reactivex.Observable;

/**
 * Video call price range and price update.
 */
public class PriceScopeSettingModel extends ApiModel {
    public Observable<BaseResponse<PriceScopeResponse>> getVideoPriceScope() {
        return api.getVideoPriceScope();
    }

    public Observable<BaseResponse<Boolean>> updateVideoPrice(UpdatePriceRequest request) {
        return api.updateVideoPrice(request);
    }
}
