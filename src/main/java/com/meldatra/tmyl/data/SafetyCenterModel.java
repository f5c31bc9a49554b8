package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.NonageModeRequest;

import io.reactivex.Observable;

/**
 * Turns teenage mode on or off with its password.
 */
public class SafetyCenterModel extends ApiModel {
    /**
     * One call serves both on and off, so the request must carry the choice and the password.
     */
    public Observable<BaseResponse<Boolean>> teenageModeControl(NonageModeRequest request) {
        return api.teenageModeControl(request);
    }
}
