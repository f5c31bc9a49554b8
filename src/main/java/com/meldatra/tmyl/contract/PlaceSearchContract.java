package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface PlaceSearchContract {
    interface PlaceSearchPresenter {
    }

    interface PlaceSearchView extends BaseView {
    }
}
