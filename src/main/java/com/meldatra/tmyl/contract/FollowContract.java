package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface FollowContract {
    interface View2 extends BaseView {
    }
}
