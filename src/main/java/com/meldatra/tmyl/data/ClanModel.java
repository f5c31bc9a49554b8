/*
 * Forwards the page request and the join request to the inherited api service, returning each
 * Observable untouched; the page values come wholly from the caller's PagerRequest.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.ClansListResponse;

import io.reactivex.Observable;

/**
 * The paged clan list, and joining a clan.
 */
public class ClanModel extends ApiModel {
    public Observable<BaseResponse<ClansListResponse>> getClans(PagerRequest request) {
        return api.getClans(request);
    }

    public Observable<BaseResponse<Boolean>> getJoinClan(ClansOpsRequest request) {
        return api.getJoinClan(request);
    }
}
