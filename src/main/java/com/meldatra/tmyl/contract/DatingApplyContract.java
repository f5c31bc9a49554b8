package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface DatingApplyContract {
    interface DatingApplyView extends BaseView {
    }
}
