/*
 * Makes two calls on the inherited api service, returned unchanged; getAdvertising is the same
 * call LiveModel makes, and msgListTopTip takes no argument.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.bean.vo.MsgListTopTipVO;

import io.reactivex.Observable;

/**
 * The message list's advertising and top tip.
 */
public class MsgListModel extends ApiModel {
    public Observable<BaseResponse<AdvertisingVO>> getAdvertising(AdvertisingRequest request) {
        return api.getAdvertising(request);
    }

    public Observable<BaseResponse<MsgListTopTipVO>> msgListTopTip() {
        return api.msgListTopTip();
    }
}
