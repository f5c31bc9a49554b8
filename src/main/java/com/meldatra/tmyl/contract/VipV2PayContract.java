package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

/**
 * @@DOC
 */
public interface VipV2PayContract {
    interface Model extends BaseModel {
    }
}
