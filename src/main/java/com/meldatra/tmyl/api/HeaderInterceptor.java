package com.meldatra.tmyl.api;

import com.meldatra.tmyl.comm.UiHelper;

import okhttp3.Interceptor;

/**
 * The interceptor that adds the app's common headers (version and session token) to every
 * request, as CommonHeaderClientFactory's clients do.
 */
public class HeaderInterceptor {

    public static Interceptor create(UiHelper uiHelper) {
        // Goes through addCommonHeaders, so these headers match the ones on
        // CommonHeaderClientFactory's clients.
        return CommonHeaderClientFactory::addCommonHeaders;
    }
}
