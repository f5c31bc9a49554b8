/*
 * Declares the room charm rank screen's callbacks: a load start, then either an error message or
 * the room gift ranking.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;

/**
 * Contract for the room charm rank screen.
 */
public interface RoomCharmRankContract {
    interface RoomCharmRankView extends BaseView {
        void showError(String msg);

        void showRankList(RoomGiftRankResponse data);

        void onLoadStart();
    }
}
