package com.meldatra.tmyl.model;

import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.network.RetrofitProvider;

/**
 * The date application screen's model: the backend service it calls.
 */
public class DatingApplyModel implements BaseModel {
    /**
     * The service is created once for each model, when the model is constructed.
     */
    public SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
}
