package com.meldatra.tmyl.network;

import com.f.a.e_2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldatra.tmyl.api.ApiInterceptor;
import com.meldatra.tmyl.api.HeaderInterceptor;
import com.meldatra.tmyl.comm.DialogHelper;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {
    /**
     * The pattern uses hh, a 12-hour hour, with no AM/PM marker, so 13:00 and 01:00 format the
     * same.
     */
    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd hh:mm:ss").create();

    /**
     * Holder idiom: the instance is made lazily and thread-safely the first time getInstance is
     * called.
     */
    private static class RetrofitProviderHolder {
        private static final RetrofitProvider instance = new RetrofitProvider();
    }

    public static RetrofitProvider getInstance() {
        return RetrofitProviderHolder.instance;
    }

    /**
     * The base URL comes from the service interface's public static BASE_URL field.
     */
    public <S> S createService(Class<S> serviceClass) {
        String baseUrl = "";
        try {
            // If the field is missing or can't be read, the stack trace is printed and baseUrl
            // stays "", so Retrofit's builder then throws on that empty URL.
            baseUrl = (String) serviceClass.getField("BASE_URL").get(serviceClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildOkHttpClient(true))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(com.h.a.a.a.g_2.WH())
                .build();

        return retrofit.create(serviceClass);
    }

    /**
     * Like createService, but when needFullHeaders is false the header interceptor is left off.
     */
    public <S> S createServiceWithAuth(Class<S> serviceClass, boolean needFullHeaders) {
        String baseUrl = "";
        try {
            baseUrl = (String) serviceClass.getField("BASE_URL").get(serviceClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildOkHttpClient(needFullHeaders))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(com.h.a.a.a.g_2.WH())
                .build();

        return retrofit.create(serviceClass);
    }


    /**
     * For services that have no BASE_URL field; the caller supplies the URL.
     */
    public <S> S createServiceForUrl(String baseUrl, Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildOkHttpClient(true))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(com.h.a.a.a.g_2.WH())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * All three 30-second timeouts are set, and proxies are bypassed on purpose so a system proxy
     * is ignored.
     */
    private OkHttpClient buildOkHttpClient(boolean needFullHeaders) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .f(30, TimeUnit.SECONDS)
                .h(30, TimeUnit.SECONDS)
                .g(30, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY);
        // Header interceptor first, then the logging one, then ApiInterceptor; interceptors run in
        // the order they are added.
        if (needFullHeaders) {
            builder.a(HeaderInterceptor.create(DialogHelper.getInstance()));
        }
        builder.a(
                new e_2.a_2()
                        .cO(false)
                        .a(com.f.a.c_2.BASIC)
                        .kl(4)
                        .es("Request")
                        .et("Response")
                        .Wx()
        );
        builder.a(new ApiInterceptor());
        return builder.build();
    }

}
