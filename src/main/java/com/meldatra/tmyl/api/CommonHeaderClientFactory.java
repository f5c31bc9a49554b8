/*
 * Builds an OkHttpClient with a 30-second connect timeout and one interceptor that adds a fixed
 * version header and a token header to every request; the token is empty when nobody is logged in.
 */
package com.meldatra.tmyl.api;

import com.meldatra.tmyl.comm.UserManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 构建OkHttpClient
 */
public class CommonHeaderClientFactory {

    public OkHttpClient createClient() throws IOException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        // The token is read on each request, so a login or logout takes effect without rebuilding
        // the client.
        builder.addInterceptor(chain -> addCommonHeaders(chain));
        return builder.build();

    }

    static Response addCommonHeaders(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .addHeader("version", "5.3.6")
                .addHeader("token", UserManager.getInstance().isLoggedIn() ?
                                UserManager.getInstance().getLoginUser().getToken() : "")
                .build());
    }
}
