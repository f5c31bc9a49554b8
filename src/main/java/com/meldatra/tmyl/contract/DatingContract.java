package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface DatingContract {
    interface DatingView extends BaseView {
    }
}
