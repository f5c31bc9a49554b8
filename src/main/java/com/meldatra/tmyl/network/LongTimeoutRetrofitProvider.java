package com.meldatra.tmyl.network;

import com.f.a.e_2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldatra.tmyl.api.HeaderInterceptor;
import com.meldatra.tmyl.api.LongTimeoutApiInterceptor;
import com.meldatra.tmyl.comm.DialogHelper;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Same setup as RetrofitProvider, but with 60-second timeouts, headers always added, and
 * LongTimeoutApiInterceptor at the end.
 */
public class LongTimeoutRetrofitProvider {
    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd hh:mm:ss").create();

    private static class LongTimeoutRetrofitProviderHolder {
        private static final LongTimeoutRetrofitProvider instance = new LongTimeoutRetrofitProvider();
    }

    public static LongTimeoutRetrofitProvider getInstance() {
        return LongTimeoutRetrofitProviderHolder.instance;
    }

    public <S> S createService(Class<S> serviceClass) {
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
                .client(buildOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(com.h.a.a.a.g_2.WH())
                .build();
        return retrofit.create(serviceClass);
    }

    private OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .f(60, TimeUnit.SECONDS)
                .h(60, TimeUnit.SECONDS)
                .g(60, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY);
        // The header interceptor is always added here; this class has no needFullHeaders switch.
        builder.a(HeaderInterceptor.create(DialogHelper.getInstance()));
        builder.a(
                new e_2.a_2()
                        .cO(false)
                        .a(com.f.a.c_2.BASIC)
                        .kl(4)
                        .es("Request")
                        .et("Response")
                        .Wx()
        );
        builder.a(new LongTimeoutApiInterceptor());
        return builder.build();
    }
}
