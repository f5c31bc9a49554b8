/*
 * The banner and the nearby user list are independent calls on the inherited api service, each
 * returned unchanged; only the user list takes a request, which the caller fills.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.HomeWithNearRequest;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithNearResponse;

import io.reactivex.Observable;

/**
 * The nearby users and the banner above them.
 */
public class NearbyModel extends ApiModel {
    public Observable<BaseResponse<BannerResponse>> getRecommendBanner() {
        return api.getRecommendBanner();
    }

    public Observable<BaseResponse<ListHomeWithNearResponse>> getNearbyUsers(HomeWithNearRequest request) {
        return api.getNearbyUsers(request);
    }
}
