/*
 * Declares the pay view: loading the coin list, then paying, where the outcome arrives as success
 * or failure, an Alipay result, a UnionPay URL or a Wx plugin pay URL. The plugin path can ask to
 * download or install the plugin and reports the download's start, failure and end. Model and
 * Presenter add nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;

/**
 * Contract for the pay screen.
 */
public interface PayContract {
    interface Model extends BaseModel {
    }

    interface Presenter {
    }

    interface View extends BaseView {
        void onLoadCoinsStart();

        void onLoadCoinsFailed(String msg);

        void onLoadCoinsSuccess(ListCoinsResponse listCoinsResponse);

        void backToHome();

        void onPayStart();

        void onPayFailed(String des);

        void onPayFinish();

        void onAlipayResult(AlipayResult.AlipayType type, String sdk);

        void onPaySuccess();

        void onUnionPayUrl(String url);

        void onWxPluginPayUrl(String url);

        void showPluginDownloadDialog(String url, String msg);

        void showPluginInstallDialog(String file, String msg);

        void onPluginDownloadStart();

        void onPluginDownloadFailed(String err);

        void onPluginDownloadEnd();
    }
}
