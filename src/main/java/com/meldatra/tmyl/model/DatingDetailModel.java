package com.meldatra.tmyl.model;

import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.network.RetrofitProvider;

/**
 * The date detail screen's model: the backend service it calls.
 */
public class DatingDetailModel implements BaseModel {
    /**
     * Public because the presenter and the screen make their calls through model.api directly.
     */
    public SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
}
