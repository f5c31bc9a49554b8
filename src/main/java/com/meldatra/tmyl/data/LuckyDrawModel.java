/*
 * Forwards the turntable request and the draw request to the inherited api service and returns
 * each Observable untouched; the two calls share no state in this class, and neither is made to
 * wait on the other.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.LuckyDrawRequest;
import com.meldatra.tmyl.bean.request.RandomLuckyDrawGiftRequest;
import com.meldatra.tmyl.bean.vo.RandomLuckyDrawGiftVO;
import com.meldatra.tmyl.bean.vo.TurntableVO;

import io.reactivex.Observable;

/**
 * The lucky-draw turntable and its draws.
 */
public class LuckyDrawModel extends ApiModel {
    public Observable<BaseResponse<TurntableVO>> getTurntable(LuckyDrawRequest request) {
        return api.getTurntable(request);
    }

    public Observable<BaseResponse<RandomLuckyDrawGiftVO>> getRandomLuckyDrawGift(RandomLuckyDrawGiftRequest request) {
        return api.getRandomLuckyDrawGift(request);
    }
}
