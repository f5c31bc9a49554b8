package com.meldatra.tmyl.hybrid;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * In-app browser: loads the "url" extra in a WebView, with the title bar of the base screen when the
 * "isActionbarEnable" extra is set (its text is the "title" extra, then the page's own title).
 * Back goes back in the page history first. Subclasses load their own pages (initBrowser).
 */
public class CommBrowserActivity extends BaseActivity {
    @BindView(R.id.commbrowser_content)
    protected LinearLayout commbrowserContent;
    @BindView(R.id.commbrowser_webview)
    protected WebView commbrowserWebview;

    protected Intent intent;
    protected String url;
    protected String title;
    protected boolean isActionbarEnable;
    /** True when the page draws its own title bar, so the default one stays hidden. */
    protected boolean customTitleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commbrowser;
    }

    /** Run by a subclass before onCreate; the browser lies as a floating panel over the screen below. */
    protected void onBeforeCreate() {
        applyFloatWindowStyle();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initBrowser();
    }

    protected void initBrowser() {
        intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        // The extra defaults to true, so a missing extra shows the default title bar.
        isActionbarEnable = intent.getBooleanExtra("isActionbarEnable", true);
        // The two flags always hold opposite values once set here.
        customTitleBar = !isActionbarEnable;
        if (customTitleBar) {
            initCustomTitleBar();
        } else {
            initDefaultTitleBar();
        }
        initWebView();
        // An empty or missing url loads nothing, leaving the WebView blank unless a subclass loads
        // its own page.
        if (!TextUtils.isEmpty(url)) {
            commbrowserWebview.loadUrl(url);
        }
    }

    protected void initDefaultTitleBar() {
        // An empty or missing title extra falls back to the default string until the page reports
        // its own title.
        setPageTitle(TextUtils.isEmpty(title) ? getString(R.string.browser_title_default) : title);
    }

    /** The page has its own title bar: the base one is not shown. */
    protected void initCustomTitleBar() {
    }

    protected void initWebView() {
        WebSettings settings = commbrowserWebview.getSettings();
        // JavaScript and DOM storage are on for every page loaded here.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        commbrowserWebview.setWebViewClient(new HybridWebViewClient());
        commbrowserWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String receivedTitle) {
                // Page titles are dropped when the title bar is disabled.
                if (isActionbarEnable) {
                    onWebTitleChanged(receivedTitle);
                }
            }
        });
    }

    /** The loaded page's title; shown in the default title bar when no "title" extra was given. */
    public void onWebTitleChanged(String webTitle) {
        // A "title" extra always wins over the page's title, and an empty page title never
        // replaces what is shown.
        if (!customTitleBar && TextUtils.isEmpty(title) && !TextUtils.isEmpty(webTitle)) {
            setPageTitle(webTitle);
        }
    }

    @Override
    public void handleBack() {
        // Back walks the page history before closing the screen.
        if (commbrowserWebview != null && commbrowserWebview.canGoBack()) {
            commbrowserWebview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void realOnDestroy() {
        // The null check covers a WebView that was never bound.
        if (commbrowserWebview != null) {
            commbrowserWebview.destroy();
        }
    }
}
