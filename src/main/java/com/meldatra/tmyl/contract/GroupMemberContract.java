package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface GroupMemberContract {
    interface View extends BaseView {
    }
}
