/*
 * Holds one url; toString renders the object as JSON through JsonHelper's shared Gson.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.comm.JsonHelper;

public class DynamicLoadResponse {
    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return JsonHelper.getInstance().getGson().toJson(this);
    }

}
