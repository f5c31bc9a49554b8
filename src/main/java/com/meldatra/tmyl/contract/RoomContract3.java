package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface RoomContract3 {
    interface View extends BaseView {
    }
}
