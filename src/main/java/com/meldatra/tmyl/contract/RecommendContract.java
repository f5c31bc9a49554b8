package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface RecommendContract {
    interface View extends BaseView {
    }
}
