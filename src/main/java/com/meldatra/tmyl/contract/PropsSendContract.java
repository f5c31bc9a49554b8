package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface PropsSendContract {
    interface PropsSendView extends BaseView {
    }
}
