package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.bean.request.InvitationPeopleRequest;
import com.meldatra.tmyl.bean.request.PresentPropRequest;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.bean.response.PropInfoResponse;

import io.reactivex.Observable;

/**
 * People that can be invited or sent a prop, and sending a prop to one of them; both served by
 * ApiHelper's service.
 */
public class InvitationModel extends ApiModel {
    /**
     * Goes through ApiHelper's service rather than the inherited api field.
     */
    public Observable<BaseResponse<InvitationPeopleListResponse>> getInvitationPeople(InvitationPeopleRequest request) {
        return ApiHelper.getApi().getInvitationPeople(request);
    }

    /**
     * The answer is the prop's info, not a plain Boolean, so callers get the sent prop back.
     */
    public Observable<BaseResponse<PropInfoResponse>> presentProp(PresentPropRequest request) {
        return ApiHelper.getApi().presentProp(request);
    }
}
