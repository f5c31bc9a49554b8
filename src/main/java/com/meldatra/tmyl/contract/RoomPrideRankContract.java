/*
 * Declares the room pride rank screen's callbacks: a load start, then either a failure message or
 * the room gift ranking.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;

/**
 * Contract for the room pride rank screen.
 */
public interface RoomPrideRankContract {
    interface RankView extends BaseView {
        void onLoadStart();

        void onLoadFailed(String msg);

        void onLoadSuccess(RoomGiftRankResponse response);
    }
}
