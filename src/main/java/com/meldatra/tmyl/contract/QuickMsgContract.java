package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface QuickMsgContract {
    interface Presenter {
    }

    interface View2 extends BaseView {
    }
}
