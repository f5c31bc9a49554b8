/*
 * Base for websocket messages: each subclass returns a fixed type tag, and toString serializes the
 * object, that tag included, to JSON with Gson.
 */
package com.meldatra.tmyl.bean.ws;

import com.meldatra.tmyl.comm.JsonHelper;

import java.io.Serializable;

public abstract class BaseSocketMsg implements Serializable {

    /**
     * Filled by calling the subclass's getType during construction, before subclass fields exist;
     * the subclasses only return string constants.
     */
    private String type = getType();

    abstract public String getType();

    public String toString() {
        return JsonHelper.getInstance().getGson().toJson(this);
    }
}
