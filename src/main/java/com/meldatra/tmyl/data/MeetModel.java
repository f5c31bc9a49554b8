package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.bean.response.MeetBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * The cards of the meet screen and disliking one, both served by ApiHelper's service.
 */
public class MeetModel extends ApiModel {
    /**
     * Takes no argument and goes through ApiHelper's service.
     */
    public Observable<BaseResponse<List<MeetBean>>> getMeetList() {
        return ApiHelper.getApi().getMeetList();
    }

    /**
     * Needs only the user id, and also goes through ApiHelper's service.
     */
    public Observable<BaseResponse<Boolean>> dislike(String userId) {
        return ApiHelper.getApi().dislike(userId);
    }
}
