/*
 * Drives the coin-purchase screen: it loads the coin list, then for Alipay, WeChat or UnionPay it
 * asks the server for pay details and sends each reply type to the matching SDK, page, mini
 * program or external plugin. Each server call goes through the model as an Rx stream. Each stream
 * is bound to the view's lifecycle, and its results come back through the PayContract.View
 * callbacks, usually onPayStart, then onPayFinish or onPayFailed. The view must be an Activity
 * that is also a LifecycleProvider, because it is cast to both. The only mutable field is
 * retryCount, which limits how many times plugin downloads are retried.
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
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.PluginState;
import com.meldatra.tmyl.bean.other.PayResult;
import com.meldatra.tmyl.bean.other.WXPayBean;
import com.meldatra.tmyl.bean.other.WXPayMiniProgramBean;
import com.meldatra.tmyl.bean.other.WxPayAppClientResult;
import com.meldatra.tmyl.bean.other.WxPayXmlRequestBean;
import com.meldatra.tmyl.bean.other.WxPayXmlResBean;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.ListCoinsRequest;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.bean.response.PayInfo;
import com.meldatra.tmyl.bean.response.UnionPayResult;
import com.meldatra.tmyl.bean.vo.CoinProductVO;
import com.meldatra.tmyl.callback.PayCallback;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.DownloadManager;
import com.meldatra.tmyl.comm.JsonHelper;
import com.meldatra.tmyl.comm.PayManager;
import com.meldatra.tmyl.comm.WxApiHelper;
import com.meldatra.tmyl.contract.PayContract;
import com.meldatra.tmyl.data.CoinPaymentModel;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.utils.AppFileUtils;
import com.meldatra.tmyl.wxapi.PluginPayEntryActivity;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PayPresenter
        extends BasePresenter<PayContract.View, CoinPaymentModel>
        implements PayContract.Presenter {

    /**
     * Counts failed plugin downloads for the whole life of this presenter; it is never reset, so
     * the retry limit is shared by every downloadPlugin call.
     */
    private int retryCount = 0;

    @Override
    protected BaseModel createModel() {
        return new CoinPaymentModel();
    }

    /**
     * Fetches the coin products for the given entry point; onLoadCoinsStart fires on subscription,
     * before any network result.
     */
    public void loadCoinsList(PayEntry payEntry) {
        ListCoinsRequest request = new ListCoinsRequest(payEntry);
        model.getCoinsList(request)
                .compose(MainScheduler.applySchedulers((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiObserver<ListCoinsResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().onLoadCoinsStart();
                    }

                    @Override
                    public void onNext(ListCoinsResponse response) {
                        getView().onLoadCoinsSuccess(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onLoadCoinsFailed(e.getErrorMessage());
                    }
                });
    }

    /**
     * Returns the first product whose isSelect flag is set, or null when none is selected or the
     * list is empty; callers must handle null.
     */
    public CoinProductVO getSelectedCoin(List<CoinProductVO> coinList) {
        for (CoinProductVO coinProduct : coinList) {
            if (coinProduct.isSelect()) {
                return coinProduct;
            }
        }
        return null;
    }

    /**
     * 走支付宝支付逻辑
     * 拿到结果以后，判断type类型 使用对应的方式支付
     */
    public void payByAlipay(PayRequest request) {
        model.alipay(request)
                .compose(MainScheduler.applySchedulers((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiObserver<AlipayResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().onPayStart();
                    }

                    @Override
                    public void onNext(AlipayResult result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onPayFailed(e.getErrorMessage());
                    }

                    private void handleResult(AlipayResult result) {
                        getView().onPayFinish();
                        switch (result.getAlipayType()) {
                            case ALIPAY_H5:
                            case ALIPAY_HUICHAO:
                                getView().onWxPluginPayUrl(result.getPayDetail());
                                break;
                            case ALIPAY_APP:
                                startAlipayApp(result.getPayDetail());
                                break;
                            case ALIPAY_AIBEI:
                                startAibeiPay(result);
                                break;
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
     * 向服务器请求微信的支付详情
     * 拿到结果后，判断type类型支付
     */
    public void payByWxpay(PayRequest request) {
        model.wxpay(request)
                .compose(MainScheduler.applySchedulers((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiObserver<WeixinPayResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().onPayStart();
                    }

                    @Override
                    public void onNext(WeixinPayResult result) {
                        handleWxPayResult(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onPayFailed(e.getErrorMessage());
                    }

                    private void handleWxPayResult(WeixinPayResult result) {
                        if (result.isNeedPlugin()) {
                            getView().onPayFinish();
                            handlePluginPay(request, result);
                            return;
                        }

                        switch (result.getAlipayType()) {
                            case WX_MINIAPP3:
                                getView().onPayFinish();
                                // Both callbacks are empty, so the outcome of this flow is never
                                // reported back to the view.
                                PayManager.getInstance().payWithUms((Context) getView(), "01", JsonHelper.getInstance().getConverter().toJson(result.getSdkOrderResp().getAppPayRequest()), new PayCallback() {
                                    @Override
                                    public void onFailure(String s) {

                                    }

                                    @Override
                                    public void onSuccess(String s) {

                                    }
                                });
                                break;
                            case WX_APP:
                                getView().onPayFinish();
                                WXPayBean payBean = new Gson().fromJson(result.getInfo(), WXPayBean.class);
                                // The WeChat API is initialised with the appid from this reply
                                // before paying, because the appid can differ from one order to
                                // the next.
                                WxApiHelper.getInstance().init((Context) getView(), payBean.getAppid());
                                PayManager.getInstance().payWithWeChat((Context) getView(), payBean);
                                break;
                            case WX_H5:
                                getView().onPayFinish();
                                // Stores the referer so the page that loads the returned H5 URL
                                // can read it from shared preferences.
                                SharedPrefsHelper.getInstance().put("referer", result.getReferer());
                                getView().onWxPluginPayUrl(result.getInfo());
                                break;
                            case WX_MINIAPP:
                                getView().onPayFinish();
                                WXPayMiniProgramBean miniProgramBean = new Gson().fromJson(result.getInfo(), WXPayMiniProgramBean.class);
                                WxApiHelper.getInstance().init((Context) getView(), miniProgramBean.getAppId());
                                PayManager.getInstance().launchWeChatMiniProgram((Context) getView(), miniProgramBean);
                                break;
                            case WX_APP_CLIENT:
                                // Needs one more round trip: the XML is posted straight to the
                                // given URL, and only a SUCCESS reply leads on to the WeChat SDK.
                                submitWxAppClientPay(result.getWxUrl(), result.getXml());
                                break;
                            case HIPPO_PAY:
                                getView().onPayFinish();
                                PayManager.getInstance().openPayActivityWithType((Context) getView(), result.getInfo(), "hemazhifu");
                                break;
                            case WX_SAND_ZQ_PAY:
                            case WX_SAND_PAY:
                                getView().onPayFinish();
                                PayManager.getInstance().openPayActivity((Context) getView(), result.getSandInfo());
                                break;
                            case WX_MINIAPP_SUMA:
                            case WX_SHOUXINYI_PAY:
                                getView().onPayFinish();
                                PayManager.getInstance().launchMiniProgramFromParams((Context) getView(), result.getInfo());
                                break;
                            case WX_CHAOMI_PAY:
                                getView().onPayFinish();
                                PayManager.getInstance().launchMiniProgramFromOrder((Context) getView(), result.getInfo());
                                break;
                            default:
                                break;
                        }
                    }

                });
    }

    /**
     * The reply only carries a URL, so onPayFinish is never called here; the view is expected to
     * end its pay state when it gets onUnionPayUrl.
     */
    public void payByUnionpay(PayRequest request) {
        model.unionpay(request)
                .compose(MainScheduler.applySchedulers((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiObserver<UnionPayResult>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().onPayStart();
                    }

                    @Override
                    public void onNext(UnionPayResult result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onPayFailed(e.getErrorMessage());
                    }

                    private void handleResult(UnionPayResult result) {
                        getView().onUnionPayUrl(result.getUrl());
                    }
                });
    }

    /**
     * 向对方服务器发起支付请求
     */
    private void submitWxAppClientPay(String url, String xml) {
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("text/xml;charset=utf-8"), xml);
        final Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MainThreadPoster.getInstance().post(() -> {
                    getView().onPayFailed(e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Reads the whole body into memory on the background thread, so the later
                    // string() call on the main thread reads from that buffer and does no network
                    // I/O.
                    response.body().source().request(Long.MAX_VALUE);
                } catch (IOException e) {
                    MainThreadPoster.getInstance().post(() -> {
                        getView().onPayFailed(e.getMessage());
                    });
                    return;
                }
                MainThreadPoster.getInstance().post(() -> {
                    if (response.isSuccessful()) {
                        try {
                            String respXml = response.body().string();
                            com.orhanobut.logger.Logger.i("response.code()==" + response.code());
                            com.orhanobut.logger.Logger.i("xml result--->" + respXml);
                            // The XML reply is turned into JSON so Gson can map it onto
                            // WxPayXmlResBean; a reply without the expected xml element would make
                            // getXml() return null here.
                            fr.arnaudguyon.xmltojsonlib.XmlToJson json = new fr.arnaudguyon.xmltojsonlib.XmlToJson.Builder(respXml).build();
                            com.orhanobut.logger.Logger.i("json result--->" + json.toString());
                            WxPayXmlResBean resBean = new Gson().fromJson(json.toString(), WxPayXmlResBean.class);
                            if (TextUtils.equals(resBean.getXml().getResult_code(), "SUCCESS")) {
                                // The request XML sent earlier is parsed again only to get
                                // out_trade_no, because the reply does not carry the order id.
                                fr.arnaudguyon.xmltojsonlib.XmlToJson json1 = new fr.arnaudguyon.xmltojsonlib.XmlToJson.Builder(xml).build();
                                com.orhanobut.logger.Logger.i("json result--->" + json1.toString());
                                WxPayXmlRequestBean requestBean = new Gson().fromJson(json1.toString(), WxPayXmlRequestBean.class);
                                WxPayAppClientResult appClientResult = new WxPayAppClientResult();
                                appClientResult.setPrepayId(resBean.getXml().getPrepay_id());
                                appClientResult.setTradeType("APP");
                                appClientResult.setOrderId(requestBean.getXml().getOut_trade_no());
                                appClientResult.setPkgName("com.example.shopapp");
                                // The app's signing signature goes to the server together with the
                                // prepay id, so the server can build the signed parameters for the
                                // WeChat SDK.
                                appClientResult.setPkgSign(AppUtil.getSignature(UiHelper.getAppContext()));
                                model.wxPayAppClientResult(appClientResult)
                                        .compose(MainScheduler.applySchedulers((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                                        .subscribe(new ApiObserver<WeixinPayResult>() {
                                            // Left empty because onPayStart was already sent when
                                            // the first WeChat request began.
                                            @Override
                                            public void onSubscribe(Disposable disposable) {

                                            }

                                            @Override
                                            public void onNext(WeixinPayResult weixinPayResult) {
                                                handleResult(weixinPayResult);
                                            }

                                            @Override
                                            public void onError(ApiException e) {
                                                getView().onPayFailed(e.getErrorMessage());
                                            }

                                            private void handleResult(WeixinPayResult result) {
                                                getView().onPayFinish();

                                                WXPayBean payBean = new Gson().fromJson(result.getInfo(), WXPayBean.class);
                                                WxApiHelper.getInstance().init((Context) getView(), payBean.getAppid());
                                                PayManager.getInstance().payWithWeChat((Context) getView(), payBean);
                                            }
                                        });
                            } else {
                                getView().onPayFailed(resBean.getXml().getReturn_msg());
                            }
                        } catch (IOException e) {
                            getView().onPayFailed(e.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        // A non-2xx status reports the HTTP reason phrase; the empty-string prefix
                        // turns a null message into the text "null" instead of passing null on.
                        getView().onPayFailed("" + response.message());
                    }
                });
            }
        });
    }

    /**
     * 通过支付宝SDK吊起支付宝APP支付
     */
    private void startAlipayApp(String payInfo) {
        // The SDK hands back a raw result map, and handleAlipayResult turns it into view
        // callbacks.
        PayManager.getInstance().payWithAlipay((Context) getView(), payInfo, (resultMap) -> {
            handleAlipayResult(resultMap);
        });
    }

    /**
     * 处理支付宝回调结果
     *
     * @throws Exception
     */
    private void handleAlipayResult(Map resultMap) throws Exception {
        // The SDK may return after the screen has been closed, so the method stops when there is
        // no view instead of casting null.
        if (getView() == null) return;
        PayResult payResult = new PayResult(resultMap);
        String resultStatus = payResult.getResultStatus();
        // Only "9000" counts as success. "8000" and "6004" show the pay-in-progress text, and any
        // other status, including null, shows the failure text.
        if (TextUtils.equals(resultStatus, "9000")) {
            getView().onPaySuccess();
        } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
            getView().onAlipayResult(AlipayResult.AlipayType.ALIPAY_APP, ((Context) getView()).getString(R.string.pay_inhand));
        } else {
            getView().onAlipayResult(AlipayResult.AlipayType.ALIPAY_APP, ((Context) getView()).getString(R.string.pay_fail));
        }
    }

    /**
     * 返回到爱贝的H5需要用爱贝的API支付
     */
    private void startAibeiPay(AlipayResult result) {
        FenteNix.init((Activity) getView(), result.getAbAppid(), null);
        String orderid = result.getAbTransid();
        String appid = result.getAbAppid();
        // For example, transid "T1" and appid "A1" give "transid=T1&appid=A1".
        String orderinfo = String.format("transid=%s&appid=%s", orderid, appid);
        FenteNix.startPay((Activity) getView(), orderinfo, 401, (i, s, s1) -> {
            onAibeiPayResult(i, s, s1);
        });
    }

    private void onAibeiPayResult(int i, String appName, String appId) {
        // Only code 0 is treated as success; every other code shows the generic failure text, and
        // the two string arguments are ignored.
        if (i == 0) {//pay success
            getView().onPaySuccess();
        } else {
            getView().onAlipayResult(AlipayResult.AlipayType.ALIPAY_AIBEI, ((Context) getView()).getString(R.string.pay_fail));
        }
    }

    /**
     * 处理插件支付
     */
    private void handlePluginPay(PayRequest request, WeixinPayResult result) {
        PluginState state = checkPluginState(result);
        switch (state) {
            case NOT_INSTALL:
                if (request.isPlugin2()) {//插件2.0
                    ActivityRouter.openViewIntent((Context) getView(), result.getPluginUrl());
                } else {
                    getView().showPluginInstallDialog(result.getPluginUrl(), result.getPluginInstallTips());
                }
                break;
            case NEED_UPDATE:
                if (request.isPlugin2()) {//插件2.0
                    ActivityRouter.openViewIntent((Context) getView(), result.getPluginUrl());
                } else {
                    getView().showPluginDownloadDialog(result.getPluginUrl(), result.getPluginUpdateTips());
                }
                break;
            case NORMAL:
                // An exception from launchPlugin, such as no activity matching the component, is
                // only printed, so the view gets no further callback after onPayFinish.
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
     * 启动插件进行支付
     */
    private void launchPlugin(WeixinPayResult result) {
        // Builds an explicit intent for the plugin's own activity. The two dest_ extras tell the
        // plugin which package and activity to return to, and PluginPayEntryActivity is the one
        // that receives the result.
        Context ctx = (Context) getView();
        ComponentName componentName = new ComponentName(result.getPluginPkgName(), result.getPluginClsName());
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtra("dest_packagename", ctx.getPackageName());
        intent.putExtra("dest_classname", PluginPayEntryActivity.class.getName());

        PayInfo payInfo = new PayInfo();
        payInfo.setPayPlatformType(PayInfo.PayPlatformType.WEIXIN);
        payInfo.setWeixinPayResult(result);
        // The payload is the PayInfo's toString() text, so the plugin depends on whatever format
        // that method produces.
        intent.putExtra("plugin_pay_data", payInfo.toString());

        ctx.startActivity(intent);
    }

    /**
     * 检测插件版本更新及安装状态
     */
    private PluginState checkPluginState(WeixinPayResult result) {
        // An installed plugin with versionCode 3 and a required version of 5 returns NEED_UPDATE;
        // a version equal to or above the required one returns NORMAL.
        Context ctx = (Context) getView();
        if (AppUtil.isAppInstalled(ctx, result.getPluginPkgName())) {//已安装
            int versionCode = AppUtil.getAppVersionCode(ctx, result.getPluginPkgName());
            if (versionCode < result.getPluginVersionCode()) {
                return PluginState.NEED_UPDATE;
            }
            return PluginState.NORMAL;
        }
        return PluginState.NOT_INSTALL;
    }

    /**
     * 下载插件
     */
    public void downloadPlugin(final String url) {
        Context ctx = (Context) getView();
        // Any plugin.apk left from an earlier download is deleted first, so a partial or old file
        // is never installed.
        File destFile = new File(FileUtil.getFilePath(ctx, "plugin.apk"));
        if (destFile.exists()) {
            destFile.delete();
        }
        getView().onPluginDownloadStart();
        DownloadManager.getInstance().download(url, destFile, new DownloadManager.DownloadCallback() {
            @Override
            public void onStart() {
                com.orhanobut.logger.Logger.d("download plugin file start");
            }

            @Override
            public void onFinish(String filePath) {
                getView().onPluginDownloadEnd();
                // Installs through the FileProvider authority, because the APK sits in app storage
                // that the package installer cannot read directly.
                AppUtil.installApk((Context) getView(), AppFileUtils.getFileProviderAuthority(), new File(filePath));
            }

            @Override
            public void onProgress(long total, int progress) {
            }

            @Override
            public void onError() {
                // Each failure is shown to the view and then retried with the same URL. Because
                // retryCount is never reset, the first failure sets it to 1 and the sixth sets it
                // to 6, and from then on no call to this presenter retries again.
                getView().onPluginDownloadFailed("Plugin Download Error...");
                retryCount++;
                if (retryCount <= 5) {
                    downloadPlugin(url);
                }
            }
        });
    }


}
