/*
 * Loads rankings over all rooms through RoomRankModel's getRoomTotalRank. The work sits in the
 * static loadTotalRank, which takes any presenter with a RoomRankContract.RankView and
 * RoomRankModel plus the range to ask for; loadRankList calls it with INCOME, and
 * RoomTotalRankPresenter calls it with ROOM. Start, result and error go to that presenter's view.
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
import com.meldatra.tmyl.contract.RoomRankContract;
import com.meldatra.tmyl.data.RoomRankModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the charm (gifts received) ranking over all rooms.
 */
public class RoomCharmTotalRankPresenter extends BasePresenter<RoomRankContract.RankView, RoomRankModel> {
    @Override
    protected BaseModel createModel() {
        return new RoomRankModel();
    }

    public void loadRankList(RankType rankType) {
        // INCOME selects the gifts-received range, giving the charm ranking.
        loadTotalRank(this, rankType, RangeType.INCOME);
    }

    /**
     * Loads the ranking over all rooms of one range for the given presenter's view.
     */
    static void loadTotalRank(BasePresenter<RoomRankContract.RankView, RoomRankModel> presenter, RankType rankType, RangeType rangeType) {
        // A new request is built per call, so loads for different ranges share no state; no room
        // id is set because the ranking spans all rooms.
        RoomGiftGeneralRankRequest request = new RoomGiftGeneralRankRequest();
        request.setRankType(rankType);
        request.setRangeType(rangeType);
        // Uses the passed presenter's model and view, not a field of this class, so the callbacks
        // reach whichever screen called.
        presenter.model.getRoomTotalRank(request)
                .compose(MainScheduler.bindToLifecycle(presenter.getView()))
                .subscribe(new ApiObserver<RoomGiftRankResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        presenter.getView().onLoadStart();
                    }

                    @Override
                    public void onNext(RoomGiftRankResponse data) {
                        presenter.getView().onLoadSuccess(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        presenter.getView().onLoadFailed(e.getErrorMessage());
                    }
                });
    }
}
