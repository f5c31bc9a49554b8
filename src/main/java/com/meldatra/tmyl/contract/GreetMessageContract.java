package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface GreetMessageContract {
    interface View extends BaseView {
    }
}
