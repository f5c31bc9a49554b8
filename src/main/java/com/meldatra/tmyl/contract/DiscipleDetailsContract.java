package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface DiscipleDetailsContract {
    interface DiscipleDetailsPresenter {
    }

    interface DiscipleDetailsView extends BaseView {
    }
}
