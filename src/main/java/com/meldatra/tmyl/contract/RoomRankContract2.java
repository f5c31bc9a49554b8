package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;

/**
 * Contract for the pride ranking over all rooms.
 */
public interface RoomRankContract2 {
    /**
     * Like RoomRankContract.RankView but with no defaults: every call must be implemented.
     */
    interface RoomRankView extends BaseView {
        void onRequestStart();

        void onRequestError(String msg);

        void onRankLoaded(RoomGiftRankResponse response);
    }
}
