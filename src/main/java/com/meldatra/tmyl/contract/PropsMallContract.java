package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface PropsMallContract {
    interface View extends BaseView {
    }
}
