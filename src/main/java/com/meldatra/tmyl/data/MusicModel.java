package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.bean.request.PlayListRequest;
import com.meldatra.tmyl.bean.response.PlayListResponse;

import io.reactivex.Observable;

/**
 * Song lists of a room (recommended, ordered, sung, searched), served by ApiHelper's service.
 */
public class MusicModel extends ApiModel {
    /**
     * Every song list goes through this one call with the request given.
     */
    public Observable<BaseResponse<PlayListResponse>> playlist(PlayListRequest request) {
        return ApiHelper.getApi().playlist(request);
    }
}
