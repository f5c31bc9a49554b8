package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.bean.request.DateList3PRequest;
import com.meldatra.tmyl.bean.request.LiveEndInfoRequest;
import com.meldatra.tmyl.bean.request.MemberListRequest;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.request.SingleTeamRequest;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.bean.response.PartyRoomListResponse;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.SingleTeamResponse;
import com.meldatra.tmyl.message.content.RoomMemberCountInfoMessage;

import io.reactivex.Observable;

/**
 * Calls the room screens make: following the owner, the room's info, team and member list, the date
 * list, calling friends, the last live's summary and the call-price tip; the date list, calling
 * friends, the member count and the price tip are served by ApiHelper's service.
 */
public class RoomModel extends ApiModel {
    /**
     * Follows by user id alone and answers with a Boolean.
     */
    public Observable<BaseResponse<Boolean>> follow(String userId) {
        return api.follow(userId);
    }

    /**
     * Uses the inherited api, like the team and member-list calls.
     */
    public Observable<BaseResponse<RoomInfoResponse>> getRoomInfo(RoomRequest request) {
        return api.getRoomInfo(request);
    }

    /**
     * This is the same api call as SingleTeamModel.getSingleTeam.
     */
    public Observable<BaseResponse<SingleTeamResponse>> getSingleTeam(SingleTeamRequest request) {
        return api.getSingleTeam(request);
    }

    /**
     * This is the same api call as FamilyModel.getMemberList.
     */
    public Observable<BaseResponse<MemberListResponse>> getMemberList(MemberListRequest request) {
        return api.getMemberList(request);
    }

    /**
     * The count arrives typed as RoomMemberCountInfoMessage, the message content class, through
     * ApiHelper's service.
     */
    public Observable<BaseResponse<RoomMemberCountInfoMessage>> getMemberCount(RoomRequest request) {
        return ApiHelper.getApi().getMemberCount(request);
    }

    /**
     * Goes through ApiHelper's service, and the answer is a party room list.
     */
    public Observable<BaseResponse<PartyRoomListResponse>> getDateList(DateList3PRequest request) {
        return ApiHelper.getApi().getDateList(request);
    }

    /**
     * Goes through ApiHelper's service and answers with a Boolean.
     */
    public Observable<BaseResponse<Boolean>> callFriends(RoomRequest request) {
        return ApiHelper.getApi().callFriends(request);
    }

    /**
     * Uses the inherited api with its own request type.
     */
    public Observable<BaseResponse<LiveEndInfoResponse>> getLiveEndInfo(LiveEndInfoRequest request) {
        return api.getLiveEndInfo(request);
    }

    /**
     * Goes through ApiHelper's service and takes the plain RoomRequest.
     */
    public Observable<BaseResponse<Boolean>> requestTimeTip(RoomRequest request) {
        return ApiHelper.getApi().requestTimeTip(request);
    }
}
