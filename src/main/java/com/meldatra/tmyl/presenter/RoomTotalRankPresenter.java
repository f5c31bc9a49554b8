/*
 * Loads the ranking of rooms by handing itself, the chosen RankType and RangeType ROOM to
 * RoomCharmTotalRankPresenter.loadTotalRank, which sends the request and drives this presenter's
 * RankView.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.bean.emums.RangeType;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.contract.RoomRankContract;
import com.meldatra.tmyl.data.RoomRankModel;

/**
 * Presenter of the ranking of rooms.
 */
public class RoomTotalRankPresenter extends BasePresenter<RoomRankContract.RankView, RoomRankModel> {
    @Override
    protected BaseModel createModel() {
        return new RoomRankModel();
    }

    public void loadRank(RankType rankType) {
        RoomCharmTotalRankPresenter.loadTotalRank(this, rankType, RangeType.ROOM);
    }
}
