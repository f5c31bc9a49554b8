/*
 * Forwards the caller's RoomListRequest to the inherited api service and returns the Observable
 * unchanged; the page is chosen by that request.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.RoomListRequest;
import com.meldatra.tmyl.bean.response.RoomListResponse;

import io.reactivex.Observable;

/**
 * The paged room list.
 */
public class RoomListModel extends ApiModel {
    public Observable<BaseResponse<RoomListResponse>> getRoomList(RoomListRequest request) {
        return api.getRoomList(request);
    }
}
