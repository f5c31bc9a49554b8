/*
 * Browser screen that reads its URL, title and an actionbar switch from the launching intent,
 * optionally places a floating actionbar at the top of the content layout, then sets up and loads
 * the web view. The bar's back button goes through handleBack, its close button finishes the
 * activity, and page title changes are passed on to the bar.
 */
package com.meldatra.tmyl.hybrid;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.BrowserHelper;
import com.meldatra.tmyl.view.widget.FloatActionbarView;

public class CommFloatBrowserActivity extends CommBrowserActivity {

    private FloatActionbarView actionbarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that its setup comes ahead of the parent's creation steps.
        onBeforeCreate();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBrowser() {
        intent = getIntent();
        url = intent.getStringExtra("url");
        isActionbarEnable = intent.getBooleanExtra("isActionbarEnable", false);
        title = intent.getStringExtra("title");

        if (isActionbarEnable) {
            actionbarView = new FloatActionbarView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            actionbarView.setLayoutParams(lp);
            // Falls back to the default title string when the extra is missing or empty.
            actionbarView.setActionbarTitle(TextUtils.isEmpty(title) ? getString(R.string.browser_title_default) : title);
            actionbarView.setActionbarBackClick(this::onActionbarBackClick);
            actionbarView.setActionbarLeftCloseClick(this::onActionbarCloseClick);
            // Index 0 puts the bar above the views already in commbrowserContent.
            commbrowserContent.addView(actionbarView, 0);
        }

        initWebView();
        BrowserHelper.handleUrl(this, url);
        commbrowserWebview.loadUrl(url);
    }

    private void onActionbarBackClick(View view) {
        handleBack();
    }

    private void onActionbarCloseClick(View view) {
        finish();
    }

    @Override
    public void onWebTitleChanged(String title) {
        // actionbarView is null when the bar is disabled; the browser then hands no title here.
        actionbarView.setActionbarTitle(title);
    }

}
