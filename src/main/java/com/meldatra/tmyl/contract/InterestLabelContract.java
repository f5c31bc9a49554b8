package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface InterestLabelContract {
    interface IView extends BaseView {
    }
}
