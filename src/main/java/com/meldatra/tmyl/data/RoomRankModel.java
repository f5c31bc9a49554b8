/*
 * Fetches a room's gift rankings and the ranked members of a room. Each method passes its request
 * object to a service call and returns that call's Observable, with no scheduler or mapping added
 * here.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.bean.request.RankMemberListRequest;
import com.meldatra.tmyl.bean.request.RoomGiftGeneralRankRequest;
import com.meldatra.tmyl.bean.request.RoomGiftRankRequest;
import com.meldatra.tmyl.bean.response.RankMemberListResponse;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;

import io.reactivex.Observable;

/**
 * Room gift rankings and the ranked members of a room, served by ApiHelper's service.
 */
public class RoomRankModel extends ApiModel {
    public Observable<BaseResponse<RoomGiftRankResponse>> roomGiftRank(RoomGiftRankRequest request) {
        return ApiHelper.getApi().roomGiftRank(request);
    }

    /**
     * Answers with the same RoomGiftRankResponse as roomGiftRank, but is built from a general-rank
     * request.
     */
    public Observable<BaseResponse<RoomGiftRankResponse>> getRoomTotalRank(RoomGiftGeneralRankRequest request) {
        return ApiHelper.getApi().getRoomTotalRank(request);
    }

    public Observable<BaseResponse<RankMemberListResponse>> rankMemberList(RankMemberListRequest request) {
        // Reaches its call through ApiHelper.getInstance(), not getApi() as the two methods above
        // do.
        return ApiHelper.getInstance().rankMemberList(request);
    }
}
