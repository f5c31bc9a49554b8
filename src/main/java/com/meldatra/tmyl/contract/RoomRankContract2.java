package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface RoomRankContract2 {
    interface RoomRankView extends BaseView {
    }
}
