package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface AudioRoomListContract {
    interface AudioRoomListView extends BaseView {
    }
}
