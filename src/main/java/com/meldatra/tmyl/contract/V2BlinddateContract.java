package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface V2BlinddateContract {
    interface IView extends BaseView {
    }
}
