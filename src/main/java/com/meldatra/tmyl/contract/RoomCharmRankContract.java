package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface RoomCharmRankContract {
    interface RoomCharmRankView extends BaseView {
    }
}
