package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface RedEnvelopeContract {
    interface IView extends BaseView {
    }
}
