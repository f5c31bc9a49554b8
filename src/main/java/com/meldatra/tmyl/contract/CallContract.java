package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface CallContract {
    interface CallPresenterContract {
    }

    interface CallView extends BaseView {
    }
}
