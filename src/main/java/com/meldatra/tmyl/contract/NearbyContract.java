package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface NearbyContract {
    interface IView extends BaseView {
    }
}
