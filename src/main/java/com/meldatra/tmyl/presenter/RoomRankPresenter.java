/*
 * Loads the gift-spending ranking over all rooms for a chosen RankType through RoomRankModel's
 * getRoomTotalRank. It builds the same request as RoomCharmTotalRankPresenter.loadTotalRank, with
 * RangeType EXPEND, but reports to a RoomRankContract2.RoomRankView whose callbacks have other
 * names, so its type does not fit that helper's presenter parameter.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.emums.RangeType;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.request.RoomGiftGeneralRankRequest;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import com.meldatra.tmyl.contract.RoomRankContract2;
import com.meldatra.tmyl.data.RoomRankModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the pride (gifts sent) ranking over all rooms.
 */
public class RoomRankPresenter extends BasePresenter<RoomRankContract2.RoomRankView, RoomRankModel> {
    @Override
    protected BaseModel createModel() {
        return new RoomRankModel();
    }

    public void loadRank(RankType rankType) {
        // No room id is set; the range type alone decides what the total ranking measures.
        RoomGiftGeneralRankRequest request = new RoomGiftGeneralRankRequest();
        request.setRankType(rankType);
        request.setRangeType(RangeType.EXPEND);
        model.getRoomTotalRank(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<RoomGiftRankResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called when the subscription starts, before any response arrives.
                        getView().onRequestStart();
                    }

                    @Override
                    public void onNext(RoomGiftRankResponse data) {
                        getView().onRankLoaded(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onRequestError(e.getErrorMessage());
                    }
                });
    }
}
