/*
 * Drives the membership page and its payments. It loads the VIP list and, for an Alipay or WeChat
 * PayRequest, asks VipV2PaymentModel for an order, then routes on the returned channel type to an
 * SDK, a URL shown by the view, a mini program, a pay activity or an external plugin app. The
 * attached PaymentView is cast to Context, Activity and LifecycleSource, so it must be an Activity
 * implementing all of them, and every model stream is bound to its lifecycle. One WeChat branch
 * posts an XML order with OkHttp, turns the XML reply into JSON and sends the prepay id back to
 * the model for a second order. The plugin path compares installed and required versions, and
 * downloadPlugin fetches and installs the plugin APK, retrying through the shared retryCount.
 */
package com.meldatra.tmyl.presenter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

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
import com.meldatra.tmyl.callback.PayCallback;
import com.meldatra.tmyl.comm.DownloadManager;
import com.meldatra.tmyl.comm.PayManager;
import com.meldatra.tmyl.comm.WxApiHelper;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.JsonHelper;
import com.meldatra.tmyl.contract.PaymentContract;
import com.meldatra.tmyl.contract.pay.PaymentView;
import com.meldatra.tmyl.data.VipV2PaymentModel;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.utils.AppFileUtils;
import com.meldatra.tmyl.wxapi.PluginPayEntryActivity;
import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.AppUtil;
import com.comm.lib.util.FileUtil;
import com.comm.lib.util.MainThreadPoster;
import com.lifecycle.LifecycleSource;
import com.log.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import fr.arnaudguyon.xmltojsonlib.XmlToJson;

/**
 * 会员页数据与支付(支付宝、微信、支付插件)
 */
public class PayPresenter2 extends BasePresenter<PaymentView, VipV2PaymentModel>
        implements PaymentContract {

    /**
     * Counts failed plugin downloads across all calls on this presenter. It is only ever
     * incremented here, so the five-retry budget is shared by every later download request.
     */
    private int retryCount = 0;

    @Override
    protected BaseModel createModel() {
        return new VipV2PaymentModel();
    }


    /**
     * The loading state is shown from onSubscribe, so it appears as soon as the request is
     * subscribed. Success and failure both go straight to the view.
     */
    public void loadVipList() {
        model.getiVipPageData()
                .compose(MainScheduler.bindToLifecycle((LifecycleSource) getView()))
                .subscribe(new ApiObserver<ListVipsResponse>() {
                    @Override
                    public void onNext(ListVipsResponse data) {
                        handleVipList(data);
                    }

                    @Override
                    public void onError(ApiException f_) {
                        getView().showVipError(f_.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable b_) {
                        getView().showVipLoading();
                    }

                    public void handleVipList(ListVipsResponse data) {
                        getView().showVipList(data);
                    }
                });
    }

    /**
     * Requests an Alipay order. The server chooses the channel through getAlipayType, and
     * handleResult routes to it.
     */
    public void payWithAlipay(PayRequest request) {
        model.alipay(request)
                .compose(MainScheduler.bindToLifecycle((LifecycleSource) getView()))
                .subscribe(new ApiObserver<AlipayResult>() {
                    @Override
                    public void onNext(AlipayResult data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(ApiException f_) {
                        getView().showPayError(f_.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable b_) {
                        getView().showPayLoading();
                    }

                    // Loading is hidden before the switch, so every branch leaves the view idle,
                    // including the default branch, which does nothing else.
                    public void handleResult(AlipayResult result) {
                        getView().hidePayLoading();
                        switch (result.getAlipayType()) {
                            // The order string goes to the Alipay SDK through PayManager. The
                            // outcome arrives later, asynchronously, in handleAlipayResult.
                            case ALIPAY_APP:
                                payWithAlipayApp(result.getPayDetail());
                                break;
                            case ALIPAY_AIBEI:
                                payWithAibei(result);
                                break;
                            // Both H5 and HUICHAO carry a URL in payDetail, which the view opens
                            // itself.
                            case ALIPAY_H5:
                            case ALIPAY_HUICHAO:
                                getView().showPayUrl(result.getPayDetail());
                                break;
                            // Success is reported to the view before the URL is opened, so no
                            // later result callback exists for this channel.
                            case ALIPAY_LIFE:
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
     * Requests a WeChat order. The inner observer captures the request so that the plugin path can
     * read isPlugin2.
     */
    public void payWithWechat(PayRequest request) {
        model.wxpay(request)
                .compose(MainScheduler.bindToLifecycle((LifecycleSource) getView()))
                .subscribe(new ApiObserver<WeixinPayResult>() {
                    @Override
                    public void onNext(WeixinPayResult data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(ApiException f_) {
                        getView().showPayError(f_.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable b_) {
                        getView().showPayLoading();
                    }

                    public void handleResult(WeixinPayResult result) {
                        // Plugin orders are handled before the channel switch, so their channel
                        // type is never consulted.
                        if (result.isNeedPlugin()) {
                            getView().hidePayLoading();
                            handlePluginPay(request, result);
                        } else {
                            // Every branch hides loading at once except WX_APP_CLIENT and default.
                            // WX_APP_CLIENT keeps the loading state until the XML round trip and
                            // the second order succeed.
                            switch (result.getAlipayType()) {
                                case WX_MINIAPP:
                                    getView().hidePayLoading();
                                    // The info field holds JSON for the mini program bean. Its app
                                    // id is registered with WxApiHelper first, and only then does
                                    // PayManager launch the mini program.
                                    WXPayMiniProgramBean miniProgramResp = new Gson().fromJson(result.getInfo(),
                                            WXPayMiniProgramBean.class);
                                    WxApiHelper.getInstance().init((Context) getView(), miniProgramResp.getAppId());
                                    PayManager.getInstance().launchWeChatMiniProgram((Context) getView(), miniProgramResp);
                                    break;
                                case WX_APP:
                                    getView().hidePayLoading();
                                    // Same order of steps as the mini program branch, but info is
                                    // parsed as WXPayBean and the app id is read from its appid
                                    // field.
                                    WXPayBean wxPayBean = new Gson().fromJson(result.getInfo(),
                                            WXPayBean.class);
                                    WxApiHelper.getInstance().init((Context) getView(), wxPayBean.getAppid());
                                    PayManager.getInstance().payWithWeChat((Context) getView(), wxPayBean);
                                    break;
                                case WX_H5:
                                    getView().hidePayLoading();
                                    // The referer from the order is saved under the key "referer"
                                    // in shared preferences before the view opens the info URL.
                                    SharedPrefsHelper.getInstance().put("referer", result.getReferer());
                                    getView().showPayUrl(result.getInfo());
                                    break;
                                case WX_APP_CLIENT:
                                    // The XML body is posted to the returned URL. The rest of this
                                    // channel happens in postWxXmlOrder.
                                    postWxXmlOrder(result.getWxUrl(), result.getXml());
                                    break;
                                case WX_MINIAPP3:
                                    getView().hidePayLoading();
                                    // The appPayRequest inside the SDK order response is
                                    // serialised with the shared Gson and passed with the fixed
                                    // argument "01". Both callback bodies are empty, so no success
                                    // or failure from this branch reaches the view.
                                    PayManager.getInstance().payWithUms(
                                            (Context) getView(),
                                            "01",
                                            JsonHelper.getInstance().getGson().toJson(result.getSdkOrderResp().getAppPayRequest()),
                                            new PayCallback() {
                                                @Override
                                                public void onPaySuccess(String msg) {

                                                }

                                                @Override
                                                public void onPayFail(String msg) {

                                                }
                                            }
                                    );
                                    break;
                                // Both Sand types open the pay activity with getSandInfo rather
                                // than getInfo.
                                case WX_SAND_PAY:
                                case WX_SAND_ZQ_PAY:
                                    getView().hidePayLoading();
                                    PayManager.getInstance().openPayActivity((Context) getView(), result.getSandInfo());
                                    break;
                                // Uses the same pay-activity route as other channels, but passes
                                // the info string with the type tag "hemazhifu".
                                case HIPPO_PAY:
                                    getView().hidePayLoading();
                                    PayManager.getInstance().openPayActivityWithType((Context) getView(), result.getInfo(), "hemazhifu");
                                    break;
                                case WX_CHAOMI_PAY:
                                    getView().hidePayLoading();
                                    PayManager.getInstance().launchMiniProgramFromOrder((Context) getView(), result.getInfo());
                                    break;
                                // SUMA and SHOUXINYI share a launcher that takes mini program
                                // parameters from info. WX_CHAOMI_PAY uses a different PayManager
                                // method on the same field.
                                case WX_MINIAPP_SUMA:
                                case WX_SHOUXINYI_PAY:
                                    getView().hidePayLoading();
                                    PayManager.getInstance().launchMiniProgramFromParams((Context) getView(), result.getInfo());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Sends reqJson, which holds XML because it is later parsed with XmlToJson, as text/xml to
     * url. OkHttp runs the callbacks on its own thread, so each one posts to the main thread
     * through MainThreadPoster before touching the view.
     */
    private void postWxXmlOrder(String url, String reqJson) {
        // A new client is built on every call, so no connection pool is shared between orders.
        OkHttpClient okHttpClient = new OkHttpClient();
        MediaType JSON = MediaType.parse("text/xml;charset=utf-8");
        RequestBody formBody = RequestBody.create(JSON, reqJson);
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MainThreadPoster.getInstance().post(() -> onRequestFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Buffers the whole body on the network thread so that handleXmlResponse can
                    // read it later on the main thread without blocking on I/O. A read failure
                    // takes the same path as a network failure and skips the response handler.
                    response.body().source().request(Long.MAX_VALUE);
                } catch (IOException e) {
                    MainThreadPoster.getInstance().post(() -> onRequestFailure(e));
                    return;
                }
                MainThreadPoster.getInstance().post(() -> handleXmlResponse(response, reqJson));
            }

            private void onRequestFailure(IOException e) {
                getView().showPayError(e.getMessage());
            }

            // A non-2xx response shows the HTTP message. Otherwise the XML reply is converted to
            // JSON so Gson can map it to WxPayXmlResBean, whose xml object holds the reply fields.
            private void handleXmlResponse(Response response, String reqJson) {
                if (response.isSuccessful()) {
                    try {
                        String xmlStr = response.body().string();
                        LogUtil.i("response.code()==" + response.code());
                        LogUtil.i("xml result--->" + xmlStr);
                        XmlToJson xmlJSONObj = new XmlToJson.Builder(xmlStr).build();
                        LogUtil.i("json result--->" + xmlJSONObj.toString());
                        WxPayXmlResBean wxResponse = new Gson().fromJson(xmlJSONObj.toString(), WxPayXmlResBean.class);
                        // Only an exact "SUCCESS" result_code continues; any other value shows
                        // return_msg. The request XML is then converted the same way to recover
                        // out_trade_no as the order id.
                        if (TextUtils.equals(wxResponse.getXml().getResult_code(), "SUCCESS")) {
                            String reqJSONStr = new XmlToJson.Builder(reqJson).build().toString();
                            LogUtil.i("json result--->" + reqJSONStr);
                            WxPayXmlRequestBean wxRequest = new Gson().fromJson(reqJSONStr, WxPayXmlRequestBean.class);
                            // The prepay id, the order id, the trade type "APP", a fixed package
                            // name and the running app's package signature together make up the
                            // client result that the model submits.
                            WxPayAppClientResult wxPayClient = new WxPayAppClientResult();
                            wxPayClient.setPrepayId(wxResponse.getXml().getPrepay_id());
                            wxPayClient.setTradeType("APP");
                            wxPayClient.setOrderId(wxRequest.getXml().getOut_trade_no());
                            wxPayClient.setPkgName("com.zhiqin.qsb");
                            String pkgSign = AppUtil.getPackageSignature(UiHelper.getAppContext());
                            wxPayClient.setPkgSign(pkgSign);
                            model.wxPayAppClientResult(wxPayClient)
                                    .compose(MainScheduler.bindToLifecycle((LifecycleSource) getView()))
                                    .subscribe(new ApiObserver<WeixinPayResult>() {
                                        @Override
                                        public void onNext(WeixinPayResult data) {
                                            handleResult(data);
                                        }

                                        @Override
                                        public void onError(ApiException f_) {
                                            getView().showPayError(f_.getErrorMessage());
                                        }

                                        @Override
                                        public void onSubscribe(Disposable b_) {
                                        }

                                        // The second order's info is parsed as WXPayBean and
                                        // launched exactly like the WX_APP branch. This is the
                                        // only place on this path where loading is hidden.
                                        public void handleResult(WeixinPayResult result) {
                                            getView().hidePayLoading();
                                            WXPayBean wxPayBean = new Gson().fromJson(result.getInfo(),
                                                    WXPayBean.class);
                                            WxApiHelper.getInstance().init((Context) getView(), wxPayBean.getAppid());
                                            PayManager.getInstance().payWithWeChat((Context) getView(), wxPayBean);
                                        }
                                    });
                        } else {
                            getView().showPayError(wxResponse.getXml().getReturn_msg());
                        }
                    } catch (IOException e) {
                        getView().showPayError(e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    getView().showPayError("" + response.message());
                }
            }
        });
    }

    /**
     * The Alipay SDK hands its result map to the lambda, which passes it to handleAlipayResult.
     */
    private void payWithAlipayApp(String alipayInfo) {
        PayManager.getInstance().payWithAlipay(
                (Context) getView(),
                alipayInfo,
                payResultMap -> {
                    handleAlipayResult(payResultMap);
                });
    }

    /**
     * Returns early if the view has detached. Status "9000" reports success, "8000" and "6004"
     * show the pay_inhand text, and any other status, including null, shows pay_fail. Both
     * messages are tagged ALIPAY_APP.
     */
    private void handleAlipayResult(Map<String, String> payResultMap) throws Exception {
        if (getView() == null) {
            return;
        }
        PayResult payResult = new PayResult(payResultMap);
        String resultStatus = payResult.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {//支付成功
            getView().onPaySuccess();
        } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
            getView().showPayResult(AlipayResult.AlipayType.ALIPAY_APP, ((Context) getView()).getString(R.string.pay_inhand));
        } else {//支付失败
            getView().showPayResult(AlipayResult.AlipayType.ALIPAY_APP, ((Context) getView()).getString(R.string.pay_fail));
        }
    }

    /**
     * Initialises FenteNix with the order's app id and then starts payment with a string such as
     * transid=T1&appid=A1 built from the order fields, plus the fixed argument 401. The callback
     * goes to onAibeiPayResult.
     */
    private void payWithAibei(AlipayResult result) {
        FenteNix.init((Activity) getView(), result.getAbAppid(), null);
        String payStr = String.format("transid=%s&appid=%s", result.getAbTransid(), result.getAbAppid());
        FenteNix.startPay((Activity) getView(), payStr, 401, (code, msg, data) -> onAibeiPayResult(code, msg, data));
    }

    /**
     * Result code 0 is the only success. Any other code shows pay_fail tagged ALIPAY_AIBEI, and
     * msg and data are ignored.
     */
    private void onAibeiPayResult(int resultCode, String msg, String data) {
        if (resultCode == 0) {
            getView().onPaySuccess();
        } else {
            getView().showPayResult(AlipayResult.AlipayType.ALIPAY_AIBEI, ((Context) getView()).getString(R.string.pay_fail));
        }
    }

    /**
     * For a missing or outdated plugin, requests with isPlugin2 open the plugin URL directly
     * through ActivityRouter, while others let the view prompt with the server's install or update
     * tips. In the NORMAL case a launch exception is only printed, so the view gets no error.
     */
    private void handlePluginPay(PayRequest request, WeixinPayResult result) {
        PluginState state = checkPluginState(result);
        switch (state) {
            case NOT_INSTALL:
                if (request.isPlugin2()) {
                    ActivityRouter.openViewIntent((Context) getView(), result.getPluginUrl());
                } else {
                    getView().showPluginInstall(result.getPluginUrl(), result.getPluginInstallTips());
                }
                break;
            case NEED_UPDATE:
                if (request.isPlugin2()) {
                    ActivityRouter.openViewIntent((Context) getView(), result.getPluginUrl());
                } else {
                    getView().showPluginUpdate(result.getPluginUrl(), result.getPluginUpdateTips());
                }
                break;
            case NORMAL:
                try {
                    launchPlugin(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Starts the plugin by explicit package and class name. This app's package name and
     * PluginPayEntryActivity's class name go into the dest_ extras, and the order goes in as
     * PayInfo's string form under "plugin_pay_data".
     */
    private void launchPlugin(WeixinPayResult result) {
        Context ctx = (Context) getView();
        ComponentName cn = new ComponentName(result.getPluginPkgName(), result.getPluginClsName());
        Intent intent = new Intent();
        intent.setComponent(cn);
        intent.putExtra("dest_packagename", ctx.getPackageName());
        intent.putExtra("dest_classname", PluginPayEntryActivity.class.getName());
        PayInfo payInfo = new PayInfo();
        payInfo.setPayPlatformType(PayInfo.PayPlatformType.WEIXIN);
        payInfo.setWeixinPayResult(result);
        intent.putExtra("plugin_pay_data", payInfo.toString());
        ctx.startActivity(intent);
    }

    /**
     * Starts at NOT_INSTALL and changes only when the plugin package is installed. An installed
     * version code below the server's target gives NEED_UPDATE, and an equal or higher one gives
     * NORMAL; for example, installed 3 with target 5 gives NEED_UPDATE, and 5 with 5 gives NORMAL.
     */
    private PluginState checkPluginState(WeixinPayResult result) {
        Context ctx = (Context) getView();
        PluginState state = PluginState.NOT_INSTALL;
        boolean installed = AppUtil.isAppInstalled(ctx, result.getPluginPkgName());
        if (installed) {
            int currentVersionCode = AppUtil.getVersionCode(ctx, result.getPluginPkgName());
            int targetVersionCode = result.getPluginVersionCode();
            if (currentVersionCode < targetVersionCode) {
                state = PluginState.NEED_UPDATE;
            } else {
                state = PluginState.NORMAL;
            }
        }
        return state;
    }

    /**
     * Always writes to plugin.apk in the plugin directory, deleting any earlier copy first so an
     * old or partial file is not reused. When the download finishes, the view is told and the file
     * is passed to AppUtil.installApk with the authority from AppFileUtils.
     */
    public void downloadPlugin(String downloadUrl) {
        Context ctx = (Context) getView();
        String fileName = "plugin.apk";
        File file = new File(FileUtil.getPluginFilePath(ctx, fileName));
        if (file.exists()) {
            file.delete();
        }
        getView().showDownloadStart();
        DownloadManager.getInstance().download(downloadUrl, file, new DownloadManager.DownloadCallback() {
            @Override
            public void onStart() {
                LogUtil.d("download plugin file start");
            }

            @Override
            public void onFinish(String filePath) {
                getView().onDownloadFinish();
                AppUtil.installApk((Context) getView(), AppFileUtils.getApkAuthority(), new File(filePath));
            }

            @Override
            public void onProgress(long totalLength, int rate) {
            }

            // Each failure shows an error and increments retryCount, and a retry runs while the
            // count is at most 5. From zero, that gives the first download one attempt plus five
            // retries, six in all. Each retry re-enters downloadPlugin, so the file is deleted and
            // showDownloadStart fires again.
            @Override
            public void onFailure() {
                getView().showDownloadError("Plugin Download Error...");
                retryCount++;
                // 下载失败时重试, 最多 5 次
                if (retryCount <= 5) {
                    downloadPlugin(downloadUrl);
                }
            }
        });
    }
}
