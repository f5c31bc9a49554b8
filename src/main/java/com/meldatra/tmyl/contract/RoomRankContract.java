package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface RoomRankContract {
    interface RankView extends BaseView {
    }
}
