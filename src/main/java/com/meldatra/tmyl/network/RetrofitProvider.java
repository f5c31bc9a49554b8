/*
 * Process-wide factory for Retrofit service proxies with 30-second timeouts, RxJava2 call adapters
 * and a Gson converter that uses one date pattern. Base URLs come either from the service
 * interface's public static BASE_URL field, read by reflection, or from the caller in
 * createServiceForUrl. needFullHeaders decides whether HeaderInterceptor is installed, and
 * createService and createServiceForUrl always pass true. Every call builds a new OkHttpClient and
 * Retrofit instance.
 */
package com.meldatra.tmyl.network;

import okhttp3.logging.HttpLoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldatra.tmyl.api.AuthInterceptor;
import com.meldatra.tmyl.api.HeaderInterceptor;
import com.meldatra.tmyl.comm.UiHelper;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {
    /**
     * One Gson instance shared by the converters of all three create methods.
     */
    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialization makes that happen only once.
     */
    private static class RetrofitProviderHolder {
        private static final RetrofitProvider instance = new RetrofitProvider();
    }

    public static RetrofitProvider getInstance() {
        return RetrofitProviderHolder.instance;
    }

    public <S> S createService(Class<S> serviceClass) {
        String baseUrl = "";
        try {
            // getField sees only public fields, including interface constants, and get ignores its
            // argument for a static field. On either exception the stack trace is printed and
            // baseUrl keeps its empty initial value.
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
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(serviceClass);
    }

    /**
     * Works like createService except that the caller chooses needFullHeaders; passing false drops
     * HeaderInterceptor, while AuthInterceptor is still added.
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
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(serviceClass);
    }


    /**
     * Skips the BASE_URL lookup and uses the given URL. Retrofit rejects a base URL with a path
     * that does not end in a slash.
     */
    public <S> S createServiceForUrl(String baseUrl, Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildOkHttpClient(true))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    private OkHttpClient buildOkHttpClient(boolean needFullHeaders) {
        // Proxy.NO_PROXY makes connections direct and bypasses any system proxy setting.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY);
        // Only the header interceptor is optional. Logging and AuthInterceptor are added in every
        // case and run after it in the order added.
        if (needFullHeaders) {
            builder.addInterceptor(HeaderInterceptor.create(UiHelper.getInstance()));
        }
        builder.addInterceptor(
                // okhttp's logging interceptor; the BASIC logger was built loggable(false), so it logs nothing
                new HttpLoggingInterceptor(message -> android.util.Log.i("Request", message))
                        .setLevel(HttpLoggingInterceptor.Level.NONE)
        );
        builder.addInterceptor(new AuthInterceptor());
        return builder.build();
    }

}
