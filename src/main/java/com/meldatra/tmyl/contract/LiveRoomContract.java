package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface LiveRoomContract {
    interface LiveView extends BaseView {
    }

    interface Presenter {
    }
}
