/*
 * Shows the privacy policy or the registration agreement in the inherited web view. initView reads
 * the Privacy type from the extras that start writes, sets up the title bar and web view, then
 * asks PrivacyPresenter for the matching address. callback shows a loading indicator on subscribe
 * and, when the result arrives, loads the page unless the activity is already destroyed.
 */
package com.meldatra.tmyl.view.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.comm.ChannelUtils;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.hybrid.CommBrowserActivity;
import com.meldatra.tmyl.presenter.PrivacyPresenter;

import io.reactivex.disposables.Disposable;

public class PrivacyActivity extends CommBrowserActivity {
    /**
     * This reads privacyType only when a result arrives, which is after initView has set it, even
     * though this field is created first.
     */
    private ApiObserver callback = new ApiObserver() {
        @Override
        public void onNext(Object o) {
            loadPrivacyPage((String) o);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            PrivacyActivity.this.showLoading(R.string.waitting);
        }

        public void loadPrivacyPage(String str) {
            // A response that arrives after the activity is destroyed is dropped, so the web view
            // is not touched then.
            if (!PrivacyActivity.this.isDestroyed()) {
                Logger.e(str);
                PrivacyActivity.this.hideLoading();
                switch (PrivacyActivity.this.privacyType) {
                    case Privacy:
                        // For Privacy the result is a path part: a result of abc loads the server
                        // origin followed by /privacy/abc. For Register the result is used as the
                        // whole url.
                        PrivacyActivity.this.commbrowserWebview.loadUrl(ChannelUtils.getServerOrigin("https://server.example:8443/") + String.format("/privacy/%s", str));
                        return;
                    case Register:
                        PrivacyActivity.this.commbrowserWebview.loadUrl(str);
                        return;
                    default:
                        return;
                }
            }
        }

        @Override
        public void onError(ApiException apiException) {
            PrivacyActivity.this.hideLoading();
            UiHelper.getToastHelper().showToast(PrivacyActivity.this.getActivity(), apiException.getErrorMessage());
        }
    };
    private Privacy privacyType;
    private PrivacyPresenter presenter;

    @Override
    public void initView(Bundle bundle) {
        this.intent = getIntent();
        // The privacy extra must be present; start is the launcher that writes it.
        this.privacyType = (Privacy) this.intent.getExtras().getSerializable("privacy");
        this.customTitleBar = true;
        if (this.customTitleBar) {
            initCustomTitleBar();
        } else {
            initDefaultTitleBar();
        }
        initWebView();
        this.presenter = new PrivacyPresenter();
        // Any other Privacy value makes no request, so no page loads.
        switch (this.privacyType) {
            case Privacy:
                this.presenter.loadPrivacyUrl(this.callback);
                return;
            case Register:
                this.presenter.loadRegisterUrl(this.callback);
                return;
            default:
                return;
        }
    }

    public static void start(Context context, Privacy privacy) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("privacy", privacy);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
