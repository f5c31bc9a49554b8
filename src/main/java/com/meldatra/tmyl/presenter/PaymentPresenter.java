/*
 * Presenter for a VIP purchase screen that loads the VIP price list and starts payments through
 * Alipay, WeChat, union pay, or an external plugin app. Each public pay method asks
 * VipPaymentModel for an order, ties the Rx stream to the view's lifecycle, shows loading on
 * subscribe, and then picks a launch path from the type field the server returns. The paths go to
 * PayManager helpers, to an in-app H5 page, to the plugin app by explicit intent, or, for the
 * WeChat app-client type, to an extra XML prepay request followed by a second model call. The view
 * is cast to Context, Activity and LifecycleProvider, so it must be an activity that implements
 * all three. The only mutable state is a plugin-download retry counter.
 */
package com.meldatra.tmyl.presenter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.AppUtil;
import com.comm.lib.util.FileUtil;
import com.comm.lib.util.MainThreadPoster;
import com.google.gson.Gson;
import com.fentenix.alpha.sdk.main.FenteNix;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PluginState;
import com.meldatra.tmyl.bean.other.PayResult;
import com.meldatra.tmyl.bean.other.WXPayBean;
import com.meldatra.tmyl.bean.other.WXPayMiniProgramBean;
import com.meldatra.tmyl.bean.other.WxPayAppClientResult;
import com.meldatra.tmyl.bean.other.WxPayXmlRequestBean;
import com.meldatra.tmyl.bean.other.WxPayXmlResBean;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.bean.response.PayInfo;
import com.meldatra.tmyl.bean.response.UnionPayResult;
import com.meldatra.tmyl.callback.PayCallback;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.DownloadManager;
import com.meldatra.tmyl.comm.JsonHelper;
import com.meldatra.tmyl.comm.PayManager;
import com.meldatra.tmyl.comm.WxApiHelper;
import com.meldatra.tmyl.contract.PaymentContract;
import com.meldatra.tmyl.contract.pay.PaymentView;
import com.meldatra.tmyl.data.VipPaymentModel;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.utils.AppFileUtils;
import com.meldatra.tmyl.wxapi.PluginPayEntryActivity;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Holds no view or model references of its own; it reads getView() and mModel from BasePresenter,
 * so every callback assumes the view is still attached unless it checks for null.
 */
public class PaymentPresenter extends BasePresenter<PaymentView,VipPaymentModel> implements PaymentContract {

    /**
     * Counts failed plugin downloads for the life of this presenter. Only the constructor sets it
     * to zero, so failures from different downloadPlugin calls add to the same total.
     */
    private int retryCount;

    public PaymentPresenter() {
        retryCount = 0;
    }

    /**
     * BasePresenter calls this to create the model behind mModel, which the pay methods cast to
     * VipPaymentModel.
     */
    @Override
    protected BaseModel createModel() {
        return new VipPaymentModel();
    }

    /**
     * onSubscribe shows the list spinner first, then exactly one of showVipList or
     * showVipListError follows. Those two calls are where the spinner ends.
     */
    public void loadVipList() {
        // bindLifecycle casts the view to LifecycleProvider, so a view that does not implement it
        // throws ClassCastException here, before any request is sent.
        mModel.getiVipPageData()
                .compose(MainScheduler.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiObserver<ListVipsResponse>() {

                    @Override
                    public void onNext(ListVipsResponse response) {
                        getView().showVipList(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showVipListError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showVipListLoading();
                    }
                });
    }

    /**
     * The server decides the Alipay variant. The view shows loading until handleResult runs; on
     * error, only showError is called.
     */
    public void payByAlipay(PayRequest request) {
        mModel.alipay(request)
                .compose(MainScheduler.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiObserver<AlipayResult>() {

                    @Override
                    public void onNext(AlipayResult result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading();
                    }

                    private void handleResult(AlipayResult result) {
                        getView().hideLoading();
                        // Loading is hidden before the switch, so an unknown type reaches default
                        // with the spinner already gone and nothing else shown.
                        switch (result.getAlipayType()) {
                            case ALIPAY_APP:
                                // For the native app SDK, getPayDetail carries the order string
                                // that payAlipayApp passes on to PayManager.
                                payAlipayApp(result.getPayDetail());
                                break;
                            case ALIPAY_AIBEI:
                                payAibei(result);
                                break;
                            // Both of these types treat getPayDetail as a URL and open it in the
                            // view's H5 page.
                            case ALIPAY_HUICHAO:
                            case ALIPAY_H5:
                                getView().openH5(result.getPayDetail());
                                break;
                            case ALIPAY_LIFE:
                                // Success is reported to the view before the URL is opened, so
                                // this path does not wait for any payment outcome.
                                getView().onPaySuccess();
                                PayManager.getInstance().openUrl(getContext(), result.getPayDetail());
                                break;
                                default:
                                    break;
                        }
                    }
                });
    }

    /**
     * The request is final because the plugin branch still needs it inside the observer to read
     * isPlugin2.
     */
    public void payByWechat(final PayRequest cUw) {
        ((VipPaymentModel)mModel).wxpay(cUw)
                .compose(MainScheduler.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiObserver<WeixinPayResult>() {
                    @Override
                    public void onNext(WeixinPayResult result) {
                        handleWeixinResult(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading();
                    }

                    private void handleWeixinResult(WeixinPayResult result) {

                        //需要插件才能进行微信支付
                        if (result.isNeedPlugin()) {
                            getView().hideLoading();
                            handlePluginPay(cUw, result);

                        } else {
                            switch (result.getAlipayType()) {
                                case WX_APP:
                                    getView().hideLoading();
                                    // In the WX_APP case, getInfo is parsed as JSON into
                                    // WXPayBean. The API helper must be initialised with that app
                                    // id before PayManager starts the WeChat payment.
                                    WXPayBean bean=new Gson().fromJson(result.getInfo(),WXPayBean.class);
                                    WxApiHelper.getInstance().init((Context) getView(),bean.getAppid());
                                    PayManager.getInstance().payWithWeChat((Context) getView(), bean);
                                    break;
                                case WX_H5:
                                    getView().hideLoading();
                                    // The referer is saved to shared preferences under "referer"
                                    // before the H5 page opens, so it is already stored when the
                                    // page loads.
                                    SharedPrefsHelper.getInstance().put("referer",result.getReferer());
                                    // return has the same effect as break here, since nothing
                                    // follows the switch.
                                    getView().openH5(result.getInfo());
                                    return;
                                //小程序
                                case WX_MINIAPP:
                                    getView().hideLoading();
                                    // For the mini program, getInfo holds JSON for
                                    // WXPayMiniProgramBean, and its app id initialises the WeChat
                                    // API before launch.
                                    WXPayMiniProgramBean wxPayMiniProgramBean = new Gson().fromJson(result.getInfo(), WXPayMiniProgramBean.class);
                                    WxApiHelper.getInstance().init((Context) getView(), wxPayMiniProgramBean.getAppId());
                                    PayManager.getInstance().launchWeChatMiniProgram((Context) getView(), wxPayMiniProgramBean);
                                    break;
                                //微信APP客户端
                                case WX_APP_CLIENT:
                                    // Loading is deliberately left visible here. It is hidden only
                                    // once the prepay round trip in sendWxAppClientRequest reaches
                                    // handleWxResult.
                                    sendWxAppClientRequest(result.getWxUrl(), result.getXml());
                                    break;
                                case WX_MINIAPP3:
                                    getView().hideLoading();
                                    // The nested app pay request in the SDK order response is
                                    // turned back into a JSON string with JsonHelper's mapper
                                    // before it is handed to payWithUms.
                                    PayManager.getInstance().payWithUms((Context) getView(), "01", JsonHelper.getInstance().getMapper().toJson(result.getSdkOrderResp().getAppPayRequest()), new PayCallback() {
                                        @Override
                                        public void onSuccess(String payResult) {

                                        }
                                        @Override
                                        public void onFailure(String errorCode) {

                                        }
                                    });
                                    break;
                                // Both sand types open the pay activity with the object from
                                // getSandInfo rather than getInfo.
                                case WX_SAND_ZQ_PAY:
                                case WX_SAND_PAY:
                                    getView().hideLoading();
                                    PayManager.getInstance().openPayActivity((Context) getView(), result.getSandInfo());
                                    break;
                                case WX_CHAOMI_PAY:
                                    getView().hideLoading();
                                    PayManager.getInstance().launchMiniProgramFromOrder((Context) getView(), result.getInfo());
                                    break;
                                // getInfo is passed to openPayActivityWithType together with the
                                // fixed type string shown.
                                case HIPPO_PAY:
                                    getView().hideLoading();
                                    PayManager.getInstance().openPayActivityWithType((Context) getView(), result.getInfo(), "hemazhifu");
                                    break;
                                // Both types launch a mini program from the parameters in getInfo.
                                // The braces only scope the case body.
                                case WX_MINIAPP_SUMA:
                                case WX_SHOUXINYI_PAY: {
                                    getView().hideLoading();
                                    PayManager.getInstance().launchMiniProgramFromParams((Context) getView(), result.getInfo());
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * The result only carries a URL, which the view opens. Nothing else in this flow reads it.
     */
    public void payByUnionPay(PayRequest request) {
        ((VipPaymentModel)mModel).unionpay(request)
                .compose(MainScheduler.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiObserver<UnionPayResult>() {

                    @Override
                    public void onNext(UnionPayResult result) {
                        handleUnionPayResult(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading();
                    }

                    private void handleUnionPayResult(UnionPayResult result) {
                        getView().openUrl(result.getUrl());
                    }
                });
    }

    /**
     * The given XML is posted as-is to the given URL. If the response's result_code is SUCCESS,
     * the prepay id is sent to the backend, which returns WeChat app-pay data, and that is
     * launched the same way as WX_APP.
     */
    private void sendWxAppClientRequest(String wxUrl, String xml) {
        // A new OkHttpClient is built for each call. enqueue runs both callbacks on an OkHttp
        // worker thread, so every view update is posted to the main thread through
        // MainThreadPoster.
        OkHttpClient okHttpClient = new OkHttpClient();
        MediaType mediaType = MediaType.parse("text/xml;charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, xml);
        Request request = new Request.Builder().url(wxUrl).post(requestBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MainThreadPoster.getInstance().post(() -> {
                    handleError(e);
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                try {
                    // Okio's request(Long.MAX_VALUE) pulls the whole body into the buffer while
                    // still on the worker thread. The later body().string() on the main thread
                    // then reads from memory instead of the network.
                    response.body().source().request(Long.MAX_VALUE);
                } catch (IOException e) {
                    MainThreadPoster.getInstance().post(() -> {
                        handleError(e);
                    });
                    // After a read failure, returning here keeps handleResponse from running on a
                    // partly read body.
                    return;
                }
                MainThreadPoster.getInstance().post(() -> {
                    handleResponse(response, xml);
                });
            }

            private void handleError(IOException e) {
                getView().showError(e.getMessage());
            }

            private void handleResponse(Response response, String xml) {
                // A non-2xx status skips parsing and shows the HTTP status message. The "" +
                // prefix turns a null message into the text "null" instead of passing null.
                if (response.isSuccessful()) {
                    try {
                        String responseStr = response.body().string();
                        com.orhanobut.logger.Logger.i("response.code()==" + response.code());
                        com.orhanobut.logger.Logger.i("xml result--->" + responseStr);
                        Gson gson = new Gson();
                        // XmlToJson converts the reply to a JSON object with fields under the root
                        // element, which is why both beans are read through getXml().
                        fr.arnaudguyon.xmltojsonlib.XmlToJson responseJson = new fr.arnaudguyon.xmltojsonlib.XmlToJson.Builder(responseStr).build();
                        com.orhanobut.logger.Logger.i("json result--->" + responseJson.toString());
                        WxPayXmlResBean bean = gson.fromJson(responseJson.toString(), WxPayXmlResBean.class);
                        // TextUtils.equals is null-safe, so a missing result_code goes to the else
                        // branch and shows return_msg.
                        if (TextUtils.equals(bean.getXml().getResult_code(),"SUCCESS")) {
                            // The outgoing request XML is also parsed, because the order id is
                            // taken from the out_trade_no sent in it rather than from the reply.
                            String xmlRequest = new fr.arnaudguyon.xmltojsonlib.XmlToJson.Builder(xml).build().toString();
                            com.orhanobut.logger.Logger.i("json result--->" + xmlRequest);
                            WxPayXmlRequestBean requestBean = gson.fromJson(xmlRequest, WxPayXmlRequestBean.class);
                            WxPayAppClientResult wxPayAppClientResult=new WxPayAppClientResult();
                            wxPayAppClientResult.setPrepayId(bean.getXml().getPrepay_id());
                            // The trade type is always "APP", and the prepay id comes from the
                            // reply, so the backend gets only what the client flow needs.
                            wxPayAppClientResult.setTradeType("APP");
                            wxPayAppClientResult.setOrderId(requestBean.getXml().getOut_trade_no());
                            wxPayAppClientResult.setPkgName("com.zhiqin.qsb");
                            // The package name is a fixed literal, while the signature is read
                            // from the activity UiHelper reports as current at this moment.
                            wxPayAppClientResult.setPkgSign(AppUtil.getSignature(UiHelper.getCurrentActivity()));
                            ((VipPaymentModel) mModel).wxPayAppClientResult(wxPayAppClientResult)
                                    .compose(MainScheduler.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                                    .subscribe(new ApiObserver<WeixinPayResult>() {

                                        @Override
                                        public void onNext(WeixinPayResult result) {
                                            handleWxResult(result);
                                        }

                                        @Override
                                        public void onError(ApiException e) {
                                            getView().showError(e.getErrorMessage());
                                        }

                                        // Nothing is shown here, because the spinner from
                                        // payByWechat's onSubscribe is still visible at this
                                        // point.
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        // This repeats the WX_APP launch: getInfo is parsed as
                                        // WXPayBean, its app id initialises the WeChat API, and
                                        // PayManager starts the payment.
                                        private void handleWxResult(WeixinPayResult result) {
                                            getView().hideLoading();
                                            WXPayBean bean=new Gson().fromJson(result.getInfo(),WXPayBean.class);
                                            WxApiHelper.getInstance().init((Context) getView(),bean.getAppid());
                                            PayManager.getInstance().payWithWeChat((Context) getView(), bean);
                                        }
                                    });
                        } else {
                            getView().showError(bean.getXml().getReturn_msg());
                        }
                    } catch (IOException e) {
                        // An IOException while reading the buffered body shows its message.
                        // Parsing errors from Gson or XmlToJson are not caught here.
                        getView().showError(e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    getView().showError("" + response.message());
                }
            }
        });
    }

    private void payAlipayApp(String alipayData) {
        // The SDK hands back a result map, which the lambda forwards to handleAlipayResult.
        PayManager.getInstance().payWithAlipay((Context) getView(), alipayData, map -> handleAlipayResult(map));
    }

    /**
     * The null check covers a result that arrives after the view has detached.
     */
    private void handleAlipayResult(Map map) throws Exception {
        if (getView() == null) {
            return;
        }
        PayResult payResult = new PayResult(map);

        String resultStatus = payResult.getResultStatus();
        // Status codes are compared as strings: "9000" reports success; "8000" or "6004" show the
        // pay_inhand text; any other value, including null, shows pay_fail. For example, "6001"
        // shows pay_fail.
        if (TextUtils.equals(resultStatus, "9000")) {
            getView().onPaySuccess();
        } else {
            if (TextUtils.equals(resultStatus, "8000") ||
                    TextUtils.equals(resultStatus, "6004")) {

                getView().showPayStatus(AlipayResult.AlipayType.ALIPAY_APP, ((Context) getView()).getString(R.string.pay_inhand));
            } else {
                getView().showPayStatus(AlipayResult.AlipayType.ALIPAY_APP, ((Context) getView()).getString(R.string.pay_fail));
            }

        }
    }

    private void payAibei(AlipayResult result) {
        // FenteNix must be initialised with the app id from this result before startPay runs, and
        // the same id goes into the order string.
        FenteNix.init((Activity) getView(), result.getAbAppid(), null);
        // Example: transid "T1" and appid "A2" give the string "transid=T1&appid=A2".
        String orderInfo = String.format("transid=%s&appid=%s", result.getAbTransid(), result.getAbAppid());
        FenteNix.startPay((Activity) getView(), orderInfo, 401, (code, msg, data) -> onAibeiPayResult(code, msg, data));
    }

    /**
     * Any non-zero code shows the pay_fail status under the AIBEI type. Code 0 reports success the
     * same way the Alipay app path does.
     */
    private void onAibeiPayResult(int code, String msg, String data) {
        // code 0 means the payment succeeded
        if (code == 0) {
            getView().onPaySuccess();
        } else {
            getView().showPayStatus(AlipayResult.AlipayType.ALIPAY_AIBEI, ((Context) getView()).getString(R.string.pay_fail));
        }
    }

    private void handlePluginPay(PayRequest request, WeixinPayResult result) {

        // The plugin state comes from the installed version compared with the version the server
        // requires.
        switch (checkPluginState(result)) {
            case NOT_INSTALL:
                // When isPlugin2 is set, both NOT_INSTALL and NEED_UPDATE open the plugin URL in a
                // view intent at once. Otherwise the view shows a prompt with the server's tips,
                // and the user can then go on to downloadPlugin.
                if (request.isPlugin2()) {
                    ActivityRouter.openViewIntent((Context) getView(), result.getPluginUrl());
                } else {
                    getView().showPluginNotInstalled(result.getPluginUrl(), result.getPluginInstallTips());
                }
                break;
            case NEED_UPDATE:
                if (request.isPlugin2()) {
                    ActivityRouter.openViewIntent((Context) getView(), result.getPluginUrl());
                } else {
                    getView().showPluginNeedUpdate(result.getPluginUrl(), result.getPluginUpdateTips());
                }
                break;
            case NORMAL:
                // Launch failures, such as no activity matching the component, are caught and
                // printed, so the user sees no error and loading is already hidden.
                try {
                    launchPlugin(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }

    /**
     * This builds an explicit intent to the plugin's package and class. The extras name this app's
     * package and PluginPayEntryActivity as the place to return to, and carry the order as the
     * string form of PayInfo, marked as a WEIXIN payment.
     */
    private void launchPlugin(WeixinPayResult result) {

        final Context activity = (Context) getView();
        ComponentName componentName = new ComponentName(result.getPluginPkgName(), result.getPluginClsName());
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtra("dest_packagename", activity.getPackageName());
        intent.putExtra("dest_classname", PluginPayEntryActivity.class.getName());
        PayInfo payInfo = new PayInfo();
        payInfo.setPayPlatformType(PayInfo.PayPlatformType.WEIXIN);
        payInfo.setWeixinPayResult(result);
        intent.putExtra("plugin_pay_data", payInfo.toString());
        activity.startActivity(intent);
    }

    /**
     * Example: if the plugin is installed at version 3 and the server asks for 5, the result is
     * NEED_UPDATE; at version 5 or higher it is NORMAL; if it is not installed at all, the result
     * is NOT_INSTALL.
     */
    private PluginState checkPluginState(WeixinPayResult result) {
        final Context activity = (Context) getView();
        boolean pluginInstalled = AppUtil.isAppInstalled(activity, result.getPluginPkgName());
        if (pluginInstalled) {
            int versionCode = AppUtil.getVersionCode(activity, result.getPluginPkgName());
            if (versionCode < result.getPluginVersionCode()) {
                return PluginState.NEED_UPDATE;
            }
            return PluginState.NORMAL;

        }
        return PluginState.NOT_INSTALL;
    }

    /**
     * Each attempt reuses the same "plugin.apk" path from FileUtil, so any old file is deleted
     * first and the download starts clean.
     */
    public void downloadPlugin(String url) {
        final Context context = (Context) getView();
        File tmpFile = new File(FileUtil.getFilePath(context, "plugin.apk"));
        if (tmpFile.exists()) {
            tmpFile.delete();
        }

        // The downloading state is shown before the download starts and is hidden only in
        // onFinish. Errors show a toast instead.
        getView().showDownloading();
        DownloadManager.getInstance().download(url, tmpFile, new DownloadManager.DownloadCallback() {
            @Override
            public void onStart() {
                com.orhanobut.logger.Logger.d("download plugin file start");
            }

            @Override
            public void onProgress(long cur, int percent) {

            }

            @Override
            public void onFinish(String path) {
                getView().hideDownloading();
                // The finished file is installed from the path DownloadManager reports, with
                // AppFileUtils' APK directory also passed to installApk.
                AppUtil.installApk((Context) getView(), AppFileUtils.getApkDir(), new File(path));
            }

            @Override
            public void onError() {
                getView().showToast("Plugin Download Error...");
                // The counter goes up before the check, so after the sixth failure it is 6 and
                // retries stop. That allows at most five retries in total for this presenter. Each
                // retry deletes the partial file and calls showDownloading again.
                retryCount++;
                if (retryCount <= 5) {
                    downloadPlugin(url);
                }
            }
        });
    }

}
