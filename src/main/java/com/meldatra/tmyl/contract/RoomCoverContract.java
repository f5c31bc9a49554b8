package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface RoomCoverContract {
    interface View extends BaseView {
    }
}
