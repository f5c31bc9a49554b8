/*
 * Lists every callback a payment presenter may make, and several come in pairs under two names
 * with matching signatures. Examples are showPayResult and showPayStatus, showPluginInstall and
 * showPluginNotInstalled, and showPluginUpdate and showPluginNeedUpdate. No call has a default, so
 * an implementing screen must handle every name.
 */
package com.meldatra.tmyl.contract.pay;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.response.ListVipsResponse;

/**
 * The VIP payment screen as the payment presenters see it: the VIP list, the pay steps, and the
 * pay plugin that some channels need.
 */
public interface PaymentView extends BaseView {
    void showVipError(String msg);

    void showVipLoading();

    void showVipList(ListVipsResponse listVipsResponse);

    void showPayError(String msg);

    void showPayLoading();

    void hidePayLoading();

    void showPayUrl(String url);

    void onPaySuccess();

    void showPayResult(AlipayResult.AlipayType alipayType, String msg);

    /**
     * Both plugin calls carry the plugin's url and a tip text.
     */
    void showPluginInstall(String pluginUrl, String tips);

    void showPluginUpdate(String pluginUrl, String tips);

    void showDownloadStart();

    void onDownloadFinish();

    void showDownloadError(String msg);

    void showVipListError(String msg);

    void showVipListLoading();

    void showError(String msg);

    void showLoading();

    void hideLoading();

    void openH5(String url);

    void openUrl(String url);

    void showPayStatus(AlipayResult.AlipayType alipayType, String msg);

    void showPluginNotInstalled(String pluginUrl, String tips);

    void showPluginNeedUpdate(String pluginUrl, String tips);

    void showDownloading();

    void hideDownloading();

    void showToast(String msg);
}
