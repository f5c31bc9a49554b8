/*
 * Both calls take a RedPackageRequest, but getMyRedPackage goes through ApiHelper.getInstance()
 * while getGrabRecords goes through ApiHelper.getApi(); neither uses the inherited api field, and
 * each Observable is returned unchanged.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.bean.request.RedPackageRequest;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;
import com.meldatra.tmyl.bean.response.RedPackageResponse;

import io.reactivex.Observable;

/**
 * The user's red packages, and who grabbed one red envelope.
 */
public class RedEnvelopeModel extends ApiModel {
    public Observable<BaseResponse<RedPackageResponse>> getMyRedPackage(RedPackageRequest request) {
        // Like RoomCoverModel.editRoomInfo, calls ApiHelper.getInstance() directly.
        return ApiHelper.getInstance().getMyRedPackage(request);
    }

    public Observable<BaseResponse<GrabRedEnvelopesResponse>> getGrabRecords(RedPackageRequest request) {
        return ApiHelper.getApi().getGrabRecords(request);
    }
}
