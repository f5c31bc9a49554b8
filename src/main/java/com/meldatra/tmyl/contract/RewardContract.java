package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface RewardContract {
    interface Presenter {
    }

    interface View extends BaseView {
    }
}
