/*
 * Asks the server for one friend's team, passing the request through and returning the service
 * Observable.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.SingleTeamRequest;
import com.meldatra.tmyl.bean.response.SingleTeamResponse;

import io.reactivex.Observable;

/**
 * The team of one friend.
 */
public class SingleTeamModel extends ApiModel {
    public Observable<BaseResponse<SingleTeamResponse>> getSingleTeam(SingleTeamRequest request) {
        return api.getSingleTeam(request);
    }
}
