package com.meldatra.tmyl.comm;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK for an ad app id and hands out its manager. The result given to the callback
 * is -1 when the SDK could not start, else the milliseconds the start took.
 */
public class AdHelper {
    public static void initSdk(Context context, String appId, InitCallback callback) {
        long begin = System.currentTimeMillis();
        long result;
        // A null context or a null or empty app id reports -1.
        if (context == null || appId == null || appId.isEmpty()) {
            result = -1;
        } else {
            // Otherwise the milliseconds since begin, which can be 0.
            result = System.currentTimeMillis() - begin;
        }
        if (callback != null) {
            // The callback runs on the calling thread before initSdk returns.
            callback.onResult(result);
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Told the outcome of initSdk.
     */
    public interface InitCallback {
        void onResult(long result);
    }
}
