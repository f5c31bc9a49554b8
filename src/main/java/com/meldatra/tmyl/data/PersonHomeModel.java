/*
 * Backs a user's profile page for the person-home contract: loading the detail, following,
 * blocking, liking a voice signature, fetching a greeting and accosting. Each call passes its
 * target uid or request unchanged to a SAPI service built with the instance and returns the
 * Observable without subscribing.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.GreetRequest;
import com.meldatra.tmyl.bean.request.VoiceSignatureLikeRequest;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.vo.GreetVO;
import com.meldatra.tmyl.contract.PersonHomeContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class PersonHomeModel implements PersonHomeContract.Model {

    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    @Override
    public Observable<BaseResponse<UserDetailResponse>> getUserDetail(String targetUid) {
        return api.getUserDetail(targetUid);
    }

    @Override
    public Observable<BaseResponse<Boolean>> follow(String targetUid) {
        return api.follow(targetUid);
    }

    @Override
    public Observable<BaseResponse<Boolean>> block(String targetUid) {
        return api.block(targetUid);
    }

    @Override
    public Observable<BaseResponse<Integer>> voiceSignatureLike(VoiceSignatureLikeRequest voiceSignatureLikeRequest) {
        // The Integer result comes straight from the server; this class does not interpret it.
        return api.voiceSignatureLike(voiceSignatureLikeRequest);
    }

    @Override
    public Observable<BaseResponse<GreetVO>> getGreet(GreetRequest greetRequest) {
        return api.getGreet(greetRequest);
    }

    @Override
    public Observable<BaseResponse<Boolean>> getAccostFemale(AccostRequest accostRequest) {
        // Uses the same endpoint as HomeModel.getAccostFemale, so both screens share the server's
        // accost handling.
        return api.getAccostFemale(accostRequest);
    }

}
