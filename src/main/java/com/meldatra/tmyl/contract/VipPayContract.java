package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

/**
 * Contract for the vip pay screen.
 */
public interface VipPayContract {
    /**
     * Adds nothing to BaseModel.
     */
    interface Model extends BaseModel {
    }
}
