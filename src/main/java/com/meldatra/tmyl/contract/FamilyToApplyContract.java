package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface FamilyToApplyContract {
    interface View extends BaseView {
    }
}
