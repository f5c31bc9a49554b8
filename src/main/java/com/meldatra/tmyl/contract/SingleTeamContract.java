package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface SingleTeamContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
    }
}
