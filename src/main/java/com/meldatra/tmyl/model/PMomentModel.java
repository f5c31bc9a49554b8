package com.meldatra.tmyl.model;

import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.network.RetrofitProvider;

/**
 * The moments list of a user's page: the backend service it calls.
 */
public class PMomentModel implements BaseModel {
    /**
     * The service is created when the model is constructed and shared through this public field.
     */
    public SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
}
