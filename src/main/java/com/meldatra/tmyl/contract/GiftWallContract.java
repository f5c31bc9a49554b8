package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface GiftWallContract {
    interface View extends BaseView {
    }
}
