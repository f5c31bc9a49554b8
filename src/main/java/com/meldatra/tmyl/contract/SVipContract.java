package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface SVipContract {
    interface View2 extends BaseView {
    }
}
