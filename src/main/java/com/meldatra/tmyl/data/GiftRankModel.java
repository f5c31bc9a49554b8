/*
 * Gives the gift-rank contract a model class. Each instance creates its own SAPI service from the
 * shared RetrofitProvider when it is constructed.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.GiftRankRequest;
import com.meldatra.tmyl.bean.response.GiftRankResponse;
import com.meldatra.tmyl.contract.GiftRankContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class GiftRankModel implements GiftRankContract.Presenter {

    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    @Override
    public Observable<BaseResponse<GiftRankResponse>> getGiftRank(GiftRankRequest request) {
        return null;
    }
}
