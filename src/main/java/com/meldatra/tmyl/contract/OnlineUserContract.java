package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface OnlineUserContract {
    interface IView extends BaseView {
    }
}
