package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.HomeWithFilterRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponseV3;
import com.meldatra.tmyl.comm.helper.ApiHelper;

import io.reactivex.Observable;

/**
 * The two fate lists: the filtered home list, and the v3 fate list that only ApiHelper's service
 * serves.
 */
public class FateModel extends ApiModel {
    /**
     * The filtered home list comes from the inherited api service, and its answer type is not the
     * v3 one.
     */
    public Observable<BaseResponse<ListHomeWithFilterResponse>> getRecommendUsers(HomeWithFilterRequest request) {
        return api.getRecommendUsers(request);
    }

    /**
     * Only ApiHelper's service offers the v3 list. It pages with a plain PagerRequest instead of a
     * filter request.
     */
    public Observable<BaseResponse<ListHomeWithFilterResponseV3>> getFateUsers(PagerRequest request) {
        return ApiHelper.getApi().getFateUsers(request);
    }
}
