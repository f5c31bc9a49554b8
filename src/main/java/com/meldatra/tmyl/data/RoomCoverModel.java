package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.bean.request.EditRoomInfoRequest;
import com.meldatra.tmyl.bean.response.OssToken;

import io.reactivex.Observable;

/**
 * Uploading a room cover: the OSS token, then the room info with the new cover.
 */
public class RoomCoverModel extends ApiModel {
    /**
     * This is fetched first. The new cover is then sent with editRoomInfo.
     */
    public Observable<BaseResponse<OssToken>> getOssToken() {
        return api.getOssToken();
    }

    /**
     * Goes through ApiHelper.getInstance() rather than getApi(), and answers with a bare Object.
     */
    public Observable<BaseResponse<Object>> editRoomInfo(EditRoomInfoRequest request) {
        return ApiHelper.getInstance().editRoomInfo(request);
    }
}
