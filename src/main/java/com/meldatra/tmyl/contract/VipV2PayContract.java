package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

/**
 * Contract for the vip v2 pay screen.
 */
public interface VipV2PayContract {
    /**
     * Adds nothing to BaseModel.
     */
    interface Model extends BaseModel {
    }
}
