package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface MusicRecommendContract {
    interface IView extends BaseView {
    }
}
