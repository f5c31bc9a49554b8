/*
 * Fetches the host's team level through a call that takes no request, and returns the service
 * Observable.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.response.TeamLevelResponse;

import io.reactivex.Observable;

/**
 * The team level of the host.
 */
public class TeamLevelModel extends ApiModel {
    public Observable<BaseResponse<TeamLevelResponse>> getTeamLevel() {
        return api.getTeamLevel();
    }
}
