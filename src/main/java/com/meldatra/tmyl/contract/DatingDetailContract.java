package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface DatingDetailContract {
    interface DatingDetailView extends BaseView {
    }
}
