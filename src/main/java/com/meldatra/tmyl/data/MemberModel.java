package com.meldatra.tmyl.data;

import com.meldatra.tmyl.bean.request.MemberListRequest;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.contract.MemberListContract;

import com.comm.lib.bean.BaseResponse;

import io.a.j_2;

/**
 * Fetches the member list through the inherited api.
 */
public class MemberModel extends BaseModel implements MemberListContract.Presenter {
    @Override
    public j_2<BaseResponse<MemberListResponse>> getMemberList(MemberListRequest memberListRequest) {
        return api.getMemberList(memberListRequest);
    }
}
