package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

/**
 * @@DOC
 */
public interface VipPayContract {
    interface Model extends BaseModel {
    }
}
