/*
 * Fans and follows are paged by the caller's PagerRequest through the inherited api field, while
 * cancelFollow looks up ApiHelper.getApi() on each call and takes only the user id string; every
 * Observable is returned unchanged.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyFansResponse;
import com.meldatra.tmyl.bean.response.MyFollowResponse;

import io.reactivex.Observable;

/**
 * The user's fans and follows; cancelling a follow is served by ApiHelper's service.
 */
public class FollowModel extends ApiModel {
    public Observable<BaseResponse<MyFansResponse>> getMyFans(PagerRequest request) {
        return api.getMyFans(request);
    }

    public Observable<BaseResponse<MyFollowResponse>> getMyFollow(PagerRequest request) {
        return api.getMyFollow(request);
    }

    public Observable<BaseResponse<Boolean>> cancelFollow(String userId) {
        return ApiHelper.getApi().cancelFollow(userId);
    }
}
