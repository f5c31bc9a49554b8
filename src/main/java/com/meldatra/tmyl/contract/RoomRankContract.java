package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;

/**
 * Contract for the rankings over all rooms (charm and room rankings).
 */
public interface RoomRankContract {
    interface RankView extends BaseView {
        void onLoadStart();

        void onLoadFailed(String msg);

        /**
         * The loaded ranking. Screens that name this onRankLoaded get it through the default.
         */
        default void onLoadSuccess(RoomGiftRankResponse response) {
            onRankLoaded(response);
        }

        /**
         * No-op by default: a screen that overrides neither method drops the ranking, and one that
         * overrides onLoadSuccess never gets this call.
         */
        default void onRankLoaded(RoomGiftRankResponse data) {
        }
    }
}
