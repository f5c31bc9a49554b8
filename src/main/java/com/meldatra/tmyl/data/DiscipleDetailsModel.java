/*
 * Forwards the member's uid string unchanged to the inherited api service and returns its
 * Observable; no check is made on the uid.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.response.TeamMemberDetails;

import io.reactivex.Observable;

/**
 * Details of one team member.
 */
public class DiscipleDetailsModel extends ApiModel {
    public Observable<BaseResponse<TeamMemberDetails>> getTeamMemBerDetails(String uid) {
        return api.getTeamMemBerDetails(uid);
    }
}
