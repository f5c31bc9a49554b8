/*
 * Splits its calls between two sources: three go through ApiHelper.getApi(), looked up on each
 * call, while getMemberList uses the api field inherited from ApiModel. Every method forwards its
 * argument unchanged and returns the Observable as given, so no state is kept between calls.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.bean.request.FamilyApplyHandleRequest;
import com.meldatra.tmyl.bean.request.GroupMemberListRequest;
import com.meldatra.tmyl.bean.request.MemberListRequest;
import com.meldatra.tmyl.bean.response.FamilyApplyListResponse;
import com.meldatra.tmyl.bean.response.GroupMemberListResponse;
import com.meldatra.tmyl.bean.response.MemberListResponse;

import io.reactivex.Observable;

/**
 * Family join requests and family member lists; the apply list, its handling and the group member
 * list are served by ApiHelper's service.
 */
public class FamilyModel extends ApiModel {
    public Observable<BaseResponse<FamilyApplyListResponse>> getFamilyApplyList(String familyId) {
        return ApiHelper.getApi().getFamilyApplyList(familyId);
    }

    /**
     * The answer's data is typed Object; nothing here reads it.
     */
    public Observable<BaseResponse<Object>> handleFamilyApply(FamilyApplyHandleRequest request) {
        return ApiHelper.getApi().handleFamilyApply(request);
    }

    public Observable<BaseResponse<GroupMemberListResponse>> getGroupMemberList(GroupMemberListRequest request) {
        return ApiHelper.getApi().getGroupMemberList(request);
    }

    /**
     * Same request and response types as RoomModel.getMemberList, which also uses the inherited
     * api.
     */
    public Observable<BaseResponse<MemberListResponse>> getMemberList(MemberListRequest request) {
        return api.getMemberList(request);
    }
}
