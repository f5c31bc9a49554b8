/*
 * Loads the gift-income ranking of the room the user is currently in, for a chosen RankType,
 * through RoomRankModel. The room id is read from RoomManager at call time, the range is fixed to
 * INCOME, and the start, the result or the error message goes to the view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.emums.RangeType;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.request.RoomGiftRankRequest;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.contract.RoomCharmRankContract;
import com.meldatra.tmyl.data.RoomRankModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the current room's charm (gifts received) ranking.
 */
public class RoomCharmRankPresenter extends BasePresenter<RoomCharmRankContract.RoomCharmRankView, RoomRankModel> {
    @Override
    protected BaseModel createModel() {
        return new RoomRankModel();
    }

    public void loadRank(RankType rankType) {
        RoomGiftRankRequest request = new RoomGiftRankRequest();
        // Read on every call, so the ranking follows the room RoomManager holds at that moment; a
        // current room must exist, since getRoomInfo() is dereferenced directly.
        request.setRoomId(RoomManager.getInstance().getRoomInfo().getId());
        request.setRankType(rankType);
        // INCOME selects gifts received; RoomPrideRankPresenter sends the same request with
        // EXPEND.
        request.setRangeType(RangeType.INCOME);
        model.roomGiftRank(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<RoomGiftRankResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onLoadStart();
                    }

                    @Override
                    public void onNext(RoomGiftRankResponse data) {
                        getView().showRankList(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
