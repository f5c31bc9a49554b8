package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface PersonalLabelContract {
    interface View extends BaseView {
    }
}
