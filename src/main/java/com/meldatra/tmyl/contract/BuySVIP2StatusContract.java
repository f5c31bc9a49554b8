package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface BuySVIP2StatusContract {
    interface View extends BaseView {
    }
}
