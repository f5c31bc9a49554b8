package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface ClanContract {
    interface ClanPresenter {
    }

    interface ClanView extends BaseView {
    }
}
