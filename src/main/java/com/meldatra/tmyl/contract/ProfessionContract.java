package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface ProfessionContract {
    interface View extends BaseView {
    }
}
