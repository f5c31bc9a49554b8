/*
 * Intercepts navigations in a web view to route payment and download links. App-scheme links go to
 * external apps through ACTION_VIEW. The payment host's page is loaded once with a stored Referer,
 * and the current activity is finished 2000 ms later. Links ending in .apk go to the system.
 * shouldOverrideUrlLoading and onPageStarted apply the same routing. The urlHandled flag lets
 * onPageStarted route only on the first page start, and only when shouldOverrideUrlLoading has not
 * run before it. Certificate errors cancel the load, and other load errors hide the parent layout.
 */
package com.meldatra.tmyl.hybrid;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.comm.lib.app.AppManager;
import com.comm.lib.storage.PrefKeys;
import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.util.AppUtil;
import com.comm.lib.util.MainThreadPoster;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.UiHelper;

import org.json.JSONObject;

import java.util.HashMap;

public class HybridWebViewClient extends WebViewClient {

    /**
     * Starts true and is cleared after the first load to the payment host. Later hits on that host
     * skip the Referer load for the life of this client.
     */
    boolean firstTenpayLoad = true;
    /**
     * Set by either callback and never reset in this class.
     */
    boolean      urlHandled   = false;

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // Set before any check, so even a URL that is left to the default handling blocks the
            // later onPageStarted routing.
            urlHandled = true;
            if (url.startsWith("weixin:") || url.startsWith("alipayqr") || url.startsWith("alipays://")) {
                // The installed-package check applies only to the first scheme. Returning true
                // consumes the navigation, so the web view does not try to load the non-web scheme
                // itself.
                if (url.startsWith("weixin:") && !AppUtil.isAppInstalled(view.getContext(), "com.tencent.mm")) {
                    // 没有安装微信
                    UiHelper.getInstance().showToast(view.getContext(), view.getContext().getString(R.string.wechat_not_install));
                    return true;
                }
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    view.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns true even when startActivity threw, so these schemes are never loaded in
                // the web view.
                return true;
            }
            // contains() matches the host anywhere in the URL, including in a query string.
            if (url.contains("wx.tenpay.com")) {
                // 微信支付
                String reffer = SharedPrefsHelper.getInstance().getString(PrefKeys.PAY_REFERER, "");
                // On these two exact release strings, a script page that redirects to the URL is
                // loaded with the referer as its base URL. JSONObject.quote turns the URL into an
                // escaped JavaScript string literal.
                if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
                    if (firstTenpayLoad) {
                        // 4.4.3/4.4.4 特殊处理
                        String html = "<script>window.location.href=" + JSONObject.quote(url) + ";</script>";
                        view.loadDataWithBaseURL(reffer, html, "text/html", "utf-8", null);
                        firstTenpayLoad = false;
                    }
                    // This timer is posted on every match, not only the first.
                    MainThreadPoster.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppManager.getInstance().currentActivity().finish();
                        }
                    }, 2000);
                    // Returning false lets the web view also load the URL itself, alongside the
                    // script redirect.
                    return false;

                } else {
                    // On other releases, the first match loads the URL with an explicit Referer
                    // header. Later matches do nothing but still return true, so those navigations
                    // are dropped.
                    if (firstTenpayLoad) {
                        HashMap<String, String> extraHeaders = new HashMap<>(1);
                        extraHeaders.put("Referer", reffer);
                        view.loadUrl(url, extraHeaders);
                        MainThreadPoster.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Finishes whichever activity AppManager reports as current when
                                // the delay ends.
                                AppManager.getInstance().currentActivity().finish();
                            }
                        }, 2000);
                        firstTenpayLoad = false;
                    }

                }

                return true;
            }

            // endsWith means a URL like ".apk?v=1" is not caught here.
            if (url.endsWith(".apk")) { // 下载apk等，使用系统浏览器下载
                Uri        apkUri     = Uri.parse(url);
                Intent     intent     = new Intent(Intent.ACTION_VIEW, apkUri);
                Context    appContext = view.getContext();
                appContext.startActivity(intent);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
    }


    @Override
    public void onPageStarted(WebView view, final String url, Bitmap favicon) {
        if (!urlHandled)
        {
            urlHandled = true;
            // The same routing as shouldOverrideUrlLoading, but there is no return value to stop
            // the page. The page start goes on, except that the missing-app branch returns before
            // super is called.
            if (url.startsWith("weixin:") || url.startsWith("alipayqr") || url.startsWith("alipays://")) {
                if (url.startsWith("weixin:") && !AppUtil.isAppInstalled(view.getContext(), "com.tencent.mm")) {
                    // 没有安装微信
                    UiHelper.getInstance().showToast(view.getContext(), view.getContext().getString(R.string.wechat_not_install));
                    return;
                }
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    view.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.contains("wx.tenpay.com")) {
                // 微信支付
                String reffer = SharedPrefsHelper.getInstance().getString(PrefKeys.PAY_REFERER, "");
                if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
                    if (firstTenpayLoad) {
                        // 4.4.3/4.4.4 特殊处理
                        String html = "<script>window.location.href=" + JSONObject.quote(url) + ";</script>";
                        view.loadDataWithBaseURL(reffer, html, "text/html", "utf-8", null);
                        firstTenpayLoad = false;
                    }
                    // This branch is reached at most once per client because urlHandled is already
                    // true.
                    MainThreadPoster.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppManager.getInstance().currentActivity().finish();
                        }
                    }, 2000);

                } else {
                    if (firstTenpayLoad) {
                        HashMap<String, String> extraHeaders = new HashMap<>(1);
                        extraHeaders.put("Referer", reffer);
                        view.loadUrl(url, extraHeaders);
                        MainThreadPoster.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppManager.getInstance().currentActivity().finish();
                            }
                        }, 2000);
                        firstTenpayLoad = false;
                    }

                }


            } else if (url.endsWith(".apk")) { // 下载apk等，使用系统浏览器下载
                Uri        apkUri     = Uri.parse(url);
                Intent     intent     = new Intent(Intent.ACTION_VIEW, apkUri);
                Context    appContext = view.getContext();
                appContext.startActivity(intent);
            }
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every certificate error cancels the load; none is let through.
        handler.cancel();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // This overload also fires for failed subresources, so one failed image hides the whole
        // container.
        super.onReceivedError(view, request, error);
        hideParentView(view);
    }

    protected void hideParentView(WebView webView) {
        // The parent must be a LinearLayout. A detached view has a null parent and is left alone.
        LinearLayout parent = (LinearLayout) webView.getParent();
        if (parent != null) {
            parent.setVisibility(View.GONE);
        }
    }

}
