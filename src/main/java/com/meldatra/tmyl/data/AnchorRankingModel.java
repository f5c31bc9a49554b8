/*
 * Passes each call straight to the SAPI service inherited from ApiModel and returns its Observable
 * as it is. The follow method implements FollowApi.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.RankingRequest;
import com.meldatra.tmyl.bean.response.RankingResponse;
import com.meldatra.tmyl.model.FollowApi;

import io.reactivex.Observable;

/**
 * The gift ranking list, and following a ranked user.
 */
public class AnchorRankingModel extends ApiModel implements FollowApi {
    public Observable<BaseResponse<RankingResponse>> getRanking(RankingRequest request) {
        return api.getRanking(request);
    }

    public Observable<BaseResponse<Boolean>> follow(String userId) {
        return api.follow(userId);
    }
}
