/*
 * A thin data source for the moment feed. Each method forwards to a SAPI service built once in the
 * constructor and returns the resulting Observable unsubscribed, leaving threading, subscription
 * and error handling to the caller. Three methods implement MomentFeedContract.Presenter.
 * momentFilter and praiseCmt are extra public calls that are reachable only through a
 * MomentRepository reference.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.MomentRequest;
import com.meldatra.tmyl.bean.request.OthersMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.contract.MomentFeedContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import io.reactivex.Observable;

import com.comm.lib.bean.BaseResponse;

import java.util.List;

public class MomentRepository implements MomentFeedContract.Presenter {

    private SAPI api;

    /**
     * Each instance obtains its own SAPI service through RetrofitProvider.
     */
    public MomentRepository() {
        this.api = RetrofitProvider.getInstance().createService(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<Boolean>> deleteMoment(String id) {
        return api.deleteMoment(id);
    }


    @Override
    public Observable<BaseResponse<List<MomentBean>>> getOthersMoments(OthersMomentRequest request) {
        return api.getOthersMoments(request);
    }

    @Override
    public Observable<BaseResponse<Boolean>> block(String uid) {
        return api.block(uid);
    }

    public Observable<BaseResponse<List<MomentBean>>> momentFilter(MomentRequest request) {
        return api.momentFilter(request);
    }

    /**
     * momentId is passed through as is; the PraiseBean result reaches the caller only once they
     * subscribe.
     */
    public Observable<BaseResponse<PraiseBean>> praiseCmt(String momentId) {
        return api.praiseCmt(momentId);
    }
}
