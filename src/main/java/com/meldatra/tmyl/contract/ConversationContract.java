package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface ConversationContract {
    interface ConversationPresenter {
    }

    interface View extends BaseView {
    }
}
