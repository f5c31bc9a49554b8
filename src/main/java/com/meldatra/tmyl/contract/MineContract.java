package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface MineContract {
    interface MinePresenter {
    }

    interface MineView extends BaseView {
    }
}
