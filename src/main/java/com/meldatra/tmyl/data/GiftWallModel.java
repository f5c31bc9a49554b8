package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.bean.request.GiftWallRequest;
import com.meldatra.tmyl.bean.response.GiftWallResponse;

import io.reactivex.Observable;

/**
 * The gifts a user has received, served by ApiHelper's service.
 */
public class GiftWallModel extends ApiModel {
    /**
     * The request is passed to ApiHelper's service as given. This model builds or changes nothing.
     */
    public Observable<BaseResponse<GiftWallResponse>> getGiftWall(GiftWallRequest request) {
        return ApiHelper.getApi().getGiftWall(request);
    }
}
