package com.meldatra.tmyl.comm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * One shared Gson for the app's JSON; the other getters are names callers use for it.
 */
public class JsonHelper {
    private static final JsonHelper INSTANCE = new JsonHelper();

    /**
     * Default Gson settings. A Gson instance is thread-safe, so one instance is shared by all
     * callers.
     */
    private final Gson gson = new GsonBuilder().create();

    public static JsonHelper getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }

    public Gson getConverter() {
        return gson;
    }

    public Gson getJsonConverter() {
        return gson;
    }

    public Gson getMapper() {
        return gson;
    }

    public Gson getParser() {
        return gson;
    }
}
