package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface MeetContract {
    interface MeetView extends BaseView {
    }
}
