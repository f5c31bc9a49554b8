package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface LiveContract {
    interface LiveView extends BaseView {
    }
}
