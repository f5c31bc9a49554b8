/*
 * Mixes sources: getRoomTop goes through ApiHelper.getApi(), while getAdvertising uses the
 * inherited api field. Both return their Observable unchanged and keep no state.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.response.RoomTopResponse;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;

import io.reactivex.Observable;

/**
 * The live tab: top rooms (served by ApiHelper's service) and the room-list advertising.
 */
public class LiveModel extends ApiModel {
    public Observable<BaseResponse<RoomTopResponse>> getRoomTop() {
        return ApiHelper.getApi().getRoomTop();
    }

    /**
     * Identical call to MsgListModel.getAdvertising.
     */
    public Observable<BaseResponse<AdvertisingVO>> getAdvertising(AdvertisingRequest request) {
        return api.getAdvertising(request);
    }
}
