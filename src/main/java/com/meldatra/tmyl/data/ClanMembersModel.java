/*
 * Passes each request unchanged to the inherited api service and returns its Observable as is,
 * leaving threading and status checks to the subscriber.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.ClanMemberRequest;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.response.ClanMemberResponse;

import io.reactivex.Observable;

/**
 * Members of one clan, and joining it.
 */
public class ClanMembersModel extends ApiModel {
    public Observable<BaseResponse<ClanMemberResponse>> getMembersList(ClanMemberRequest request) {
        return api.getMembersList(request);
    }

    /**
     * Same endpoint as ClanModel.getJoinClan; the Boolean answer is not read here.
     */
    public Observable<BaseResponse<Boolean>> getJoinClan(ClansOpsRequest request) {
        return api.getJoinClan(request);
    }
}
