package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface RoomPrideRankContract {
    interface RankView extends BaseView {
    }
}
