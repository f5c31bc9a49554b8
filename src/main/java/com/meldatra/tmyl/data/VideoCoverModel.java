/*
 * Reads and updates the user's own video covers, lists other video users page by page, fetches an
 * OSS token and sends a greeting to a user. The cover and list calls go through
 * ApiHelper.getApi(); the token and greeting calls go through the inherited api field. Every
 * method returns the service Observable unchanged.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.FindVideoCoverRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.request.UpdateVideoCoverRequest;
import com.meldatra.tmyl.bean.response.FindVideoCoversResponse;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.UpdateVideoCoverResponse;
import com.meldatra.tmyl.bean.response.VideoUserVO;

import com.meldatra.tmyl.bean.response.OssToken;
import io.reactivex.Observable;

/**
 * Video covers: the user's own (find, update) and other users' (list), served by ApiHelper's
 * service, and greeting a user.
 */
public class VideoCoverModel extends ApiModel {
    public Observable<BaseResponse<FindVideoCoversResponse>> findVideoCovers(FindVideoCoverRequest request) {
        return ApiHelper.getApi().findVideoCovers(request);
    }

    public Observable<BaseResponse<OssToken>> getOssToken() {
        // The token comes from the same service call that UserSession.getOssToken uses.
        return api.getOssToken();
    }

    public Observable<BaseResponse<UpdateVideoCoverResponse>> updateVideoCover(UpdateVideoCoverRequest request) {
        return ApiHelper.getApi().updateVideoCover(request);
    }

    public Observable<BaseResponse<PageResponse<VideoUserVO>>> getVideoUsers(PagerRequest request) {
        // Paged: the caller passes a PagerRequest, and the reply wraps the VideoUserVO items in a
        // PageResponse.
        return ApiHelper.getApi().getVideoUsers(request);
    }

    public Observable<BaseResponse<Boolean>> getAccostFemale(AccostRequest request) {
        return api.getAccostFemale(request);
    }
}
