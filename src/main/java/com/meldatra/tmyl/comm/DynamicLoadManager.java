/*
 * Sets up two features whose native parts are fetched at run time: the video player SDK and the
 * beauty module. init builds the beauty module, then for each part uses a cached download
 * description when one exists and otherwise asks the server. requestDynamicLoad is the shared
 * server call, with retries, that both paths use. The player's reply is cached in shared
 * preferences under a key tied to the player version, while the beauty module checks its own
 * cache.
 */
package com.meldatra.tmyl.comm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.storage.SharedPrefsHelper;
import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.netease.neliveplayer.playerkit.sdk.model.SDKOptions;
import com.netease.neliveplayer.proxy.config.NEPlayerConfig;
import com.netease.neliveplayer.sdk.model.NEDynamicLoadingConfig;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.beauty.BeautyModule;
import com.meldatra.tmyl.bean.emums.DynamicLoadModule;
import com.meldatra.tmyl.bean.request.DynamicLoadRequest;
import com.meldatra.tmyl.bean.response.DynamicLoadResponse;
import com.meldatra.tmyl.callback.RequestCallback;
import com.meldatra.tmyl.network.RetrofitProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class DynamicLoadManager {

    /**
     * Created in init and null until then, so callers of getBeautyModule depend on init having
     * run.
     */
    private BeautyModule beautyModule;

    private SAPI apiService = RetrofitProvider.getInstance().createService(SAPI.class);

    public static DynamicLoadManager getInstance() {
        return DynamicLoadManagerHolder.INSTANCE;
    }

    private static class DynamicLoadManagerHolder{
        private static final DynamicLoadManager INSTANCE = new DynamicLoadManager();
    }

    public void init(Context context) {
        beautyModule = new BeautyModule();
        // Player setup errors are caught here so the beauty module is still initialised.
        try {
            initPlayerSdk(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initBeautyModule(context);
    }

    private void initPlayerSdk(Context context) {
        // The key contains the player SDK version, so a new SDK version misses the old cache and
        // asks the server again.
        String key = "neplayer_data_" + PlayerManager.getSDKInfo(context).version;
        String data = SharedPrefsHelper.getInstance().getString(key,null);
        SDKOptions options = new SDKOptions();
        options.privateConfig = new NEPlayerConfig();
        // Without a cached reply, PlayerManager.init runs later inside the success callback; if
        // every retry fails, the player is not initialised here.
        if (TextUtils.isEmpty(data)) {
            DynamicLoadRequest request = new DynamicLoadRequest();
            request.setModule(DynamicLoadModule.NEPLAYER);
            request.setVersion(PlayerManager.getSDKInfo(UiHelper.getContext()).version);
            requestDynamicLoad(request, new RequestCallback<DynamicLoadResponse>() {
                @Override
                public void onSuccess(DynamicLoadResponse result) {
                    options.dynamicLoadingConfig = new NEDynamicLoadingConfig();
                    options.dynamicLoadingConfig.isDynamicLoading = true;
                    options.dynamicLoadingConfig.isArmeabiv7a = true;
                    options.dynamicLoadingConfig.armeabiv7aUrl = result.getUrl();
                    // This listener writes the reply to the cache on every loading callback,
                    // whatever the finished flag says.
                    options.dynamicLoadingConfig.onDynamicLoadingListener = (type, finished) -> saveResponse(key,result,type,finished);
                    PlayerManager.init(context, options);
                }
            });
        } else {
            // Cached path: the stored text is parsed back with Gson and the player is initialised
            // at once, with a listener that only logs.
            DynamicLoadResponse response = JsonHelper.getInstance().getGson().fromJson(data,DynamicLoadResponse.class);
            options.dynamicLoadingConfig = new NEDynamicLoadingConfig();
            options.dynamicLoadingConfig.isDynamicLoading = true;
            options.dynamicLoadingConfig.isArmeabiv7a = true;
            options.dynamicLoadingConfig.armeabiv7aUrl = response.getUrl();
            options.dynamicLoadingConfig.onDynamicLoadingListener = (type, finished) -> logDynamicLoading(type, finished);
            PlayerManager.init(context, options);
            Logger.info("player onDynamicLoading--->" + PlayerManager.isDynamicLoadReady());
        }
    }

    /**
     * Stores the reply's string form under the version key; initPlayerSdk later reads that text
     * back as JSON.
     */
    private static void saveResponse(String key, DynamicLoadResponse result, NEDynamicLoadingConfig.ArchitectureType type, boolean finished) {
        SharedPrefsHelper.getInstance().put(key,result.toString());
        Logger.info("player onDynamicLoading--->" + finished);
    }

    private static void logDynamicLoading(NEDynamicLoadingConfig.ArchitectureType type, boolean finished) {
        Logger.info("player onDynamicLoading--->" + finished);
    }

    private void initBeautyModule(Context context) {
        // A successful load from the beauty module's own cache skips the network request.
        if (beautyModule.initFromCache(context)) {
            return;
        }
        DynamicLoadRequest request = new DynamicLoadRequest();
        request.setModule(DynamicLoadModule.BEAUTY);
        request.setVersion(beautyModule.getVersion());
        requestDynamicLoad(request, new RequestCallback<DynamicLoadResponse>() {
            @Override
            public void onSuccess(DynamicLoadResponse result) {
                // The reply supplies only the resource URL; the download itself is left to the
                // beauty module.
                beautyModule.downloadBeautyResource(result.getUrl());
            }
        });
    }

    public BeautyModule getBeautyModule() {
        return beautyModule;
    }

    @SuppressLint("CheckResult")
    public void requestDynamicLoad(DynamicLoadRequest request, RequestCallback<DynamicLoadResponse> callback) {
        // Errors are retried up to 3 times, 1 000 ms apart, so at most 4 requests go out, each
        // resubscription sending the request again. The callback receives only a success; a final
        // failure is printed and logged and never reaches it.
        apiService.dynamicload(request)
                .compose(MainScheduler.compose(null))
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {

                    private int maxRetryCount = 3; //如果需要重试几次，这里设置一下就ok了
                    private int retryDelayMillis = 1000;
                    // This counter lives in the Function instance, which is new on each
                    // requestDynamicLoad call, so every request gets its own 3 retries.
                    private int retryAttempt = 0;

                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        return throwableObservable.flatMap((Function<Throwable, ObservableSource<?>>) throwable ->
                                retryOrFail(throwable)
                        );
                    }

                    private ObservableSource retryOrFail(Throwable throwable) throws Exception{
                        // Pre-increment: failures 1 to 3 give attempts 1 to 3 and a delay timer;
                        // the 4th failure makes attempt 4, which exceeds the limit and passes the
                        // error on.
                        if (++retryAttempt <= maxRetryCount) {
                            Logger.error("getDynamicLoadFromRemote error, it will try" +
                                    " after " + retryDelayMillis +
                                    " millisecond, retry count " + retryAttempt);
                            // The timer's emission after the delay is what triggers the
                            // resubscription.
                            return Observable.timer(retryDelayMillis,
                                    TimeUnit.MILLISECONDS);
                        }
                        return Observable.error(throwable);
                    }
                })
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                })
                .subscribe((Consumer<DynamicLoadResponse>) response -> {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }, throwable -> Logger.error("getDynamicLoadFromRemote failed: " + throwable));
    }

}
