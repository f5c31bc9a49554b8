package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface VideoCoverContract {
    interface View extends BaseView {
    }
}
