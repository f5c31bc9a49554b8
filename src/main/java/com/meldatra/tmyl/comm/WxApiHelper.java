package com.meldatra.tmyl.comm;

import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.storage.SharedPrefsHelper;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The WeChat API of the app: registered with the WeChat app id that the server hands out.
 */
public class WxApiHelper {
    private static final WxApiHelper INSTANCE = new WxApiHelper();

    private String appId;
    private IWXAPI api;

    public static WxApiHelper getInstance() {
        return INSTANCE;
    }

    /** Keeps the id under WECHAT_APPID too, where the presenters look for it before asking the server again. */
    public void setAppId(String appId) {
        // Does not re-register an API that already exists; the new id takes effect at the next
        // init.
        this.appId = appId;
        SharedPrefsHelper.getInstance().putString("WECHAT_APPID", appId);
    }

    /**
     * Registers the app with WeChat under appId, which is kept for later calls.
     */
    public synchronized IWXAPI init(Context context, String appId) {
        // An empty id keeps the id already held, so getApi can re-register with it.
        if (!TextUtils.isEmpty(appId)) {
            this.appId = appId;
        }
        // Uses the application context so the API holds no activity. Each call replaces the
        // earlier instance; true asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), this.appId, true);
        api.registerApp(this.appId);
        return api;
    }

    public synchronized IWXAPI getApi(Context context) {
        if (api == null) {
            // Created lazily with the last id given to setAppId or init.
            init(context, appId);
        }
        return api;
    }
}
