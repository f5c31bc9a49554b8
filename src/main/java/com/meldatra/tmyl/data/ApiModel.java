package com.meldatra.tmyl.data;

import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.network.RetrofitProvider;

/**
 * Base of the app's models: holds the SAPI service that subclasses call as {@code api}.
 */
public class ApiModel implements BaseModel {
    /**
     * Set when each model is constructed, from the RetrofitProvider singleton.
     */
    protected SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
}
