/*
 * Calls getV2MyTeam on the inherited api service without arguments and returns its Observable
 * unchanged.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.response.MyTeamResponse;

import io.reactivex.Observable;

/**
 * The host's own team (v2).
 */
public class MyTeamModel extends ApiModel {
    public Observable<BaseResponse<MyTeamResponse>> getMyTeam() {
        return api.getV2MyTeam();
    }
}
