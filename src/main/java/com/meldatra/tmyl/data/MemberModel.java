/*
 * Loads a member list for the member-list contract by passing the request unchanged to the api
 * field inherited from ApiModel.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.bean.request.MemberListRequest;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.contract.MemberListContract;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class MemberModel extends ApiModel implements MemberListContract.Presenter {
    @Override
    public Observable<BaseResponse<MemberListResponse>> getMemberList(MemberListRequest memberListRequest) {
        return api.getMemberList(memberListRequest);
    }
}
