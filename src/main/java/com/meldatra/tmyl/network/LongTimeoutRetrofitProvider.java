/*
 * Process-wide factory for Retrofit service proxies with 60-second connect, read and write
 * timeouts, RxJava2 call adapters and a Gson converter. createService reads the service
 * interface's public static BASE_URL field by reflection. It then builds a new OkHttpClient and
 * Retrofit on every call, so each call pays that setup cost again.
 */
package com.meldatra.tmyl.network;

import okhttp3.logging.HttpLoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldatra.tmyl.api.HeaderInterceptor;
import com.meldatra.tmyl.api.AuthInterceptor;
import com.meldatra.tmyl.comm.UiHelper;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LongTimeoutRetrofitProvider {
    /**
     * One Gson instance shared by every converter this provider builds.
     */
    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialization makes that happen only once.
     */
    private static class LongTimeoutRetrofitProviderHolder {
        private static final LongTimeoutRetrofitProvider instance = new LongTimeoutRetrofitProvider();
    }

    public static LongTimeoutRetrofitProvider getInstance() {
        return LongTimeoutRetrofitProviderHolder.instance;
    }

    public <S> S createService(Class<S> serviceClass) {
        String baseUrl = "";
        try {
            // getField sees only public fields, including interface constants, and get ignores its
            // argument for a static field. On either exception the stack trace is printed and
            // baseUrl keeps its empty initial value for the builder.
            baseUrl = (String) serviceClass.getField("BASE_URL").get(serviceClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    private OkHttpClient buildOkHttpClient() {
        // Proxy.NO_PROXY makes connections direct and bypasses any system proxy setting.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY);
        // Application interceptors run in the order added: the header interceptor first, then
        // logging, then AuthInterceptor.
        builder.addInterceptor(HeaderInterceptor.create(UiHelper.getInstance()));
        builder.addInterceptor(
                // okhttp's logging interceptor; the BASIC logger was built loggable(false), so it logs nothing
                new HttpLoggingInterceptor(message -> android.util.Log.i("Request", message))
                        .setLevel(HttpLoggingInterceptor.Level.NONE)
        );
        builder.addInterceptor(new AuthInterceptor());
        return builder.build();
    }
}
