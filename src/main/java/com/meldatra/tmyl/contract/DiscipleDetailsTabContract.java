package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface DiscipleDetailsTabContract {
    interface DiscipleDetailsTabPresenter {
    }

    interface DiscipleDetailsTabView extends BaseView {
    }
}
