package com.meldatra.tmyl.comm;

import android.app.Activity;
import android.text.TextUtils;

import com.meldatra.tmyl.hybrid.ActivityRouter;

/**
 * Looks at the address a browser screen is about to load: an address of another app's scheme
 * (alipays://, weixin:// ...) is handed to that app, since a WebView cannot open it.
 */
public class BrowserHelper {

    /**
     * Any non-empty url with a scheme other than http or https is sent out as a view intent. The
     * check is case-sensitive, and urls without "://" stay in the WebView.
     */
    public static void handleUrl(Activity activity, String url) {
        if (!TextUtils.isEmpty(url) && url.contains("://") && !url.startsWith("http://") && !url.startsWith("https://")) {
            ActivityRouter.openViewIntent(activity, url);
        }
    }
}
