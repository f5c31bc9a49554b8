/*
 * Shows a first-recharge coin offer as a dialog-styled Activity and lets the user pay for it with
 * WeChat or Alipay. initData reads the product from the intent, fills the price texts, preselects
 * a pay method and builds the shared payRequest. The pay button sends that request to the server
 * through api, and the type of the reply picks the route: a native SDK, a browser page, a mini
 * program, an external pay activity, a separately installed plugin app, or a raw XML order posted
 * over OkHttp. The plugin route checks whether the plugin is installed and its version, and can
 * download and install the APK, retrying on errors. One loadingDialog is shared by every route: it
 * is shown before a request and hidden when the reply or error arrives.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.lib.app.AppManager;
import com.meldatra.tmyl.view.widget.dialog.DialogManager;
import com.comm.lib.bus.EventBus;
import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.AppUtil;
import com.comm.lib.util.FileUtil;
import com.comm.lib.util.MainThreadPoster;
import com.comm.lib.view.base.BaseActivity;
import com.google.gson.Gson;
import com.fentenix.alpha.sdk.main.FenteNix;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.PayEnums;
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
import com.meldatra.tmyl.bean.response.PayInfo;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;
import com.meldatra.tmyl.bean.vo.CoinProductVO;
import com.meldatra.tmyl.callback.PayCallback;
import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.DownloadManager;
import com.meldatra.tmyl.comm.JsonHelper;
import com.meldatra.tmyl.comm.PayManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.WxApiHelper;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.utils.AppFileUtils;
import com.meldatra.tmyl.wxapi.PluginPayEntryActivity;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Finishes on the close button and after handing the user off to a browser or URL route. Because
 * initData disables finishing on outside touch, taps outside the window do not dismiss it.
 */
public class TheFirstFlushAndPoliteDialog extends BaseActivity {

    /**
     * Read from the "coinProductVO" extra. It also holds the currently selected pay type, which
     * the two pay-method clicks change and the pay click reads.
     */
    private CoinProductVO coinProduct;
    /**
     * At most one loading dialog is tracked. showLoading returns early while it is showing, and
     * the plugin download reuses it for its own message.
     */
    private Dialog loadingDialog;
    /**
     * Set to FIRST_PAY in initData and copied into payRequest there.
     */
    private PayEntry payEntry;
    /**
     * Created with the activity. It serves the wxpay, alipay and wxPayAppClientResult calls.
     */
    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
    /**
     * Filled once in initData and sent unchanged on every pay click. Its plugin flags are set
     * false there, so handleWeixinPayResult takes the confirm-dialog branches for this request.
     */
    private PayRequest payRequest = new PayRequest();
    /**
     * Grows on every download error and is kept for the whole activity, not per download. Failures
     * 1 to 5 each start a retry; the sixth failure makes it 6 and stops, so one download call
     * makes at most six attempts.
     */
    private int pluginDownloadFailCount = 0;

    /**
     * View fields are injected by ButterKnife.bind in onCreate. Their ids must exist in
     * dialog_thefirstflushandpolite.
     */
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.weixin_pay)
    TextView weixinPay;
    @BindView(R.id.ali_pay)
    TextView aliPay;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.diamond)
    TextView diamond;
    /**
     * Shown struck through only for discounted products.
     */
    @BindView(R.id.original_price)
    TextView originalPrice;
    /**
     * These two layouts are the tappable backgrounds that swap between the checked and unchecked
     * drawables. The ic_ images are their check marks.
     */
    @BindView(R.id.btn_ali_pay)
    RelativeLayout btnAliPay;
    @BindView(R.id.btn_weixin_pay)
    RelativeLayout btnWeixinPay;
    @BindView(R.id.ic_weixin_pay)
    ImageView icWeixinPay;
    @BindView(R.id.ic_ali_pay)
    ImageView icAliPay;
    /**
     * Starts the server request for the currently selected pay method.
     */
    @BindView(R.id.pay)
    TextView pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onViewClicked handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle data) {
        // API 26 is excluded. On every other version the window is locked to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {  //8.0
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Outside taps are ignored, so only the close button or a finishing pay route ends the
        // activity.
        setFinishOnTouchOutside(false);
        //支付来源
        payEntry = PayEntry.FIRST_PAY;

        // May be null. In that case the whole view setup below is skipped.
        coinProduct = (CoinProductVO) getIntent().getSerializableExtra("coinProductVO");
        if (coinProduct != null) {
            //支付方式，默认支付宝
            if (coinProduct.getDefaultSelectPayType() == PayEnums.WX_PAY) {
                coinProduct.setDefaultSelectPayType(PayEnums.WX_PAY);
                btnWeixinPay.setBackgroundResource(R.drawable.bg_thefirstflush_ckecked);
                btnAliPay.setBackgroundResource(R.drawable.bg_the_firstflushandpolite_zs_txt);
                // Drawable alpha runs from 0 to 255, so 100 leaves the unselected background about
                // 39% opaque.
                btnAliPay.getBackground().setAlpha(100);
                icWeixinPay.setVisibility(View.VISIBLE);
                icAliPay.setVisibility(View.GONE);
            } else {
                coinProduct.setDefaultSelectPayType(PayEnums.ALI_PAY);
                btnWeixinPay.setBackgroundResource(R.drawable.bg_the_firstflushandpolite_zs_txt);
                btnAliPay.setBackgroundResource(R.drawable.bg_thefirstflush_ckecked);
                btnWeixinPay.getBackground().setAlpha(100);
                icWeixinPay.setVisibility(View.GONE);
                icAliPay.setVisibility(View.VISIBLE);
            }
            //钻石数
            diamond.setText(coinProduct.getTitle()+getActivity().getString(R.string.drill));
            diamond.getBackground().setAlpha(100);
            price.getBackground().setAlpha(100);
            //价格
            price.setText(coinProduct.getPrice()+getActivity().getString(R.string.yuan));
            //有折扣时显示原价
            if (this.coinProduct.isDiscount()) {
                originalPrice.setVisibility(View.VISIBLE);
                originalPrice.setText(
                    getActivity().getString(R.string.the_original_price)+coinProduct.getCostPrice()+getActivity().getString(R.string.yuan));
                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   //中划线
            } else {
                originalPrice.setVisibility(View.GONE);
            }
        }

        // Built once from the product and the logged-in user. Uid, mobile and charge version come
        // from UserManager's current user.
        payRequest.setPayEntry(payEntry);
        payRequest.setPid(coinProduct.getId());
        payRequest.setUid(UserManager.getInstance().getUser().getId());
        payRequest.setTargetTel(UserManager.getInstance().getUser().getMobile());
        // All three plugin/backup flags start false for this entry point.
        payRequest.setPlugin(false);
        payRequest.setPlugin2(false);
        payRequest.setBak(false);
        payRequest.setChargeVersion(UserManager.getInstance().getUser().getChargeVersion());   //充值版本

    }

    @Override
    public int getLayoutId() {
        // Layout used by BaseActivity for this screen.
        return R.layout.dialog_thefirstflushandpolite;
    }

    @SingleClick
    @OnClick({R.id.weixin_pay, R.id.ali_pay, R.id.close, R.id.pay,R.id.user_recharge_protocol})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view id. The two method cases only change the selection and
        // the styling; nothing is sent until the pay case.
        switch (view.getId()) {
            //微信
            case R.id.weixin_pay:
                // Stores WeChat as the selection that the pay case reads, then restyles the
                // buttons the same way initData does for WX_PAY.
                coinProduct.setDefaultSelectPayType(PayEnums.WX_PAY);
                coinProduct.setDefaultSelectPayType(PayEnums.WX_PAY);
                btnWeixinPay.setBackgroundResource(R.drawable.bg_thefirstflush_ckecked);
                btnAliPay.setBackgroundResource(R.drawable.bg_the_firstflushandpolite_zs_txt);
                btnAliPay.getBackground().setAlpha(100);
                icWeixinPay.setVisibility(View.VISIBLE);
                icAliPay.setVisibility(View.GONE);
                break;
            //支付宝
            case R.id.ali_pay:
                // Same as the WeChat case, mirrored for Alipay.
                coinProduct.setDefaultSelectPayType(PayEnums.ALI_PAY);
                btnWeixinPay.setBackgroundResource(R.drawable.bg_the_firstflushandpolite_zs_txt);
                btnAliPay.setBackgroundResource(R.drawable.bg_thefirstflush_ckecked);
                btnWeixinPay.getBackground().setAlpha(100);
                icWeixinPay.setVisibility(View.GONE);
                icAliPay.setVisibility(View.VISIBLE);
                break;
                //关闭
            case R.id.close:
                finish();
                break;
                //充值支付
            case R.id.pay:
                // The spinner stays up until a result handler or onError hides it.
                showLoading(R.string.waitting);
                // Any selection other than WX_PAY goes to Alipay.
                if (coinProduct.getDefaultSelectPayType() == PayEnums.WX_PAY) {
                    payWithWeixin(payRequest);
                } else {
                    payWithAlipay(payRequest);
                }
                break;
            //充值协议
            case R.id.user_recharge_protocol:
                // The agreement URL is the "rechargeAgreement" value from the config table, opened
                // with the protocol title.
                ActivityRouter.openBrowser(getActivity(), getResources().getString(R.string.user_recharge_protocol),
                    DatabaseManager.getInstance().getConfigEntityManager().getValue("rechargeAgreement"), true);
                break;
        }
    }


    public void payWithWeixin(PayRequest request) {
        // Posts payRequest to the WeChat pay endpoint. The reply goes to the plugin flow or to one
        // of the direct routes below, depending on its fields.
        api.wxpay(request)
            .compose(MainScheduler.applySchedulers())
            .subscribe(new ApiObserver() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(Object o) {
                    // The cast expects the service to emit a WeixinPayResult.
                    final WeixinPayResult result = (WeixinPayResult) o;
                    handleWeixinResult(result);
                }

                @Override
                public void onError(ApiException exception) {
                    // On failure the server's message is toasted and the spinner removed, so the
                    // user can tap pay again.
                    UiHelper.getToastHelper().showText(getActivity(),exception.getErrorMessage());
                    hideLoading();
                }

                public void handleWeixinResult(WeixinPayResult result) {

                    // Hidden before dispatch, because showLoading returns early while a dialog is
                    // showing. Hiding first lets the plugin download show its own message.
                    hideLoading();

                    // needPlugin sends the order to an external plugin app. Otherwise the reply's
                    // type field chooses among the direct WeChat routes.
                    if (result.isNeedPlugin()) {
                        handleWeixinPayResult(request, result);
                    } else {
                        switch (result.getAlipayType()) {
                            //微信支付
                            case WX_APP:
                                // WX_APP: info is JSON for a WXPayBean. The WeChat API is
                                // initialised with its appid before payWithChWeChat uses it.
                                WXPayBean weixinPayBean = new Gson().fromJson(result.getInfo(), WXPayBean.class);
                                WxApiHelper.getInstance().init(getActivity(), weixinPayBean.getAppid());
                                PayManager.getInstance().payWithChWeChat(getActivity(), weixinPayBean);
                                break;
                                //微信H5
                            case WX_H5:
                                // WX_H5: the referer from the reply is saved under "referer"
                                // before the pay URL opens in the in-app browser. The dialog then
                                // finishes.
                                SharedPrefsHelper.getInstance().putString("referer", result.getReferer());
                                ActivityRouter.openBrowser(getActivity(), getActivity().getString(R.string.pay)
                                    , result.getInfo(), true);
                                //关闭首冲界面
                                finish();
                                break;
                                //微信小程序
                            case WX_MINIAPP:
                                // Mini-program route: info is JSON for the mini-program bean, and
                                // WeChat is initialised on AppManager's current activity with its
                                // appId.
                                WXPayMiniProgramBean weixinMiniProgramPayBean = new Gson().fromJson(result.getInfo(), WXPayMiniProgramBean.class);
                                WxApiHelper.getInstance().init(AppManager.getInstance().currentActivity(), weixinMiniProgramPayBean.getAppId());
                                PayManager.getInstance().launchWeChatMiniProgram(getActivity(), weixinMiniProgramPayBean);
                                break;
                            case WX_APP_CLIENT:
                                // The reply carries a URL and an XML order body, which
                                // payWeixinAppClient posts directly.
                                payWeixinAppClient(result.getWxUrl(),result.getXml());
                                break;
                            case WX_MINIAPP3:
                                // The SDK order's appPayRequest is serialised to JSON for
                                // payWithUms. Both callbacks are empty, so no result is handled
                                // here.
                                PayManager.getInstance().payWithUms(getActivity(), "01",
                                    JsonHelper.getInstance().getConverter().toJson(result.getSdkOrderResp().getAppPayRequest()), new PayCallback() {
                                        @Override
                                        public void onSuccess(String msg) {
                                        }

                                        @Override
                                        public void onError(String msg) {
                                        }
                                    });
                                break;
                            case WX_SAND_ZQ_PAY:
                            // Both sand types open the same pay activity with the sand info.
                            case WX_SAND_PAY:
                                PayManager.getInstance().openPayActivity(getActivity(), result.getSandInfo());
                                break;
                            //超米支付
                            case WX_CHAOMI_PAY:
                                // Chaomi: info is passed as order data to launch the mini program.
                                PayManager.getInstance().launchMiniProgramFromOrder(getActivity(), result.getInfo());
                                break;
                            //河马支付
                            case HIPPO_PAY:
                                // Hippo: opens the pay activity with info and the "hemazhifu" type
                                // string.
                                PayManager.getInstance().openPayActivityWithType(getActivity(), result.getInfo(), "hemazhifu");
                                break;
                            case WX_MINIAPP_SUMA:
                            case WX_SHOUXINYI_PAY:
                                // Both types launch a mini program from the params in info.
                                PayManager.getInstance().launchMiniProgramFromParams(getActivity(), result.getInfo());
                                break;
                        }
                    }
                }
            });
    }

    private void handleWeixinPayResult(PayRequest request, WeixinPayResult result) {
        // The plugin's install state decides whether to open, download or launch it.
        PluginState pluginState = checkPluginState(result);
        switch (pluginState) {
            case NOT_INSTALL:
                // When isPlugin2 is set, the plugin URL opens in a viewer. Otherwise a confirm
                // dialog shows the server's install tips, and confirming starts downloadPlugin.
                if (request.isPlugin2()) {
                    ActivityRouter.openViewIntent(getActivity(), result.getPluginUrl());
                } else {
                    UiHelper.getDialogs().showConfirmDialog(getActivity(), getActivity().getString(R.string.hint),
                            result.getPluginInstallTips(),
                            getActivity().getString(R.string.install),
                            v -> onPluginInstallConfirm(result, v));
                }
                break;
            case NEED_UPDATE:
                // Handled the same way as NOT_INSTALL; only the confirm handler differs in name.
                if (request.isPlugin2()) {
                    ActivityRouter.openViewIntent(getActivity(), result.getPluginUrl());
                } else {
                    UiHelper.getDialogs().showConfirmDialog(getActivity(), getActivity().getString(R.string.hint),
                            result.getPluginInstallTips(),
                            getActivity().getString(R.string.install),
                            v -> onPluginUpdateConfirm(result, v));
                }
                break;
            case NORMAL:
                // Installed and current: launches the plugin directly. A failed launch, such as
                // ActivityNotFoundException for a wrong component, is only logged, with no message
                // to the user.
                try {
                    launchPluginPay(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    private void onPluginInstallConfirm(WeixinPayResult result, View v) {
        // Ignores the clicked view and downloads from the reply's plugin URL.
        downloadPlugin(result.getPluginUrl());
    }

    private void onPluginUpdateConfirm(WeixinPayResult result, View v) {
        // Does the same as the install handler.
        downloadPlugin(result.getPluginUrl());
    }
    private void launchPluginPay(WeixinPayResult result) {
        Context context = getActivity();
        // An explicit intent targets the plugin package and class named by the server reply.
        ComponentName cn = new ComponentName(result.getPluginPkgName(), result.getPluginClsName());
        Intent intent = new Intent();
        intent.setComponent(cn);
        // The dest_ extras give the plugin this app's package and the PluginPayEntryActivity class
        // name.
        intent.putExtra("dest_packagename", context.getPackageName());
        intent.putExtra("dest_classname", PluginPayEntryActivity.class.getName());
        PayInfo payInfo = new PayInfo();
        payInfo.setPayPlatformType(PayInfo.PayPlatformType.WEIXIN);
        payInfo.setWeixinPayResult(result);
        // The pay data travels as the PayInfo's string form, so its format is whatever
        // PayInfo.toString produces.
        intent.putExtra("plugin_pay_data", payInfo.toString());
        context.startActivity(intent);
    }
    /**
     * 下载支付插件
     */
    public void downloadPlugin(final String url) {
        // Downloads to a fixed plugin.apk path. Any earlier file is deleted first, so each attempt
        // starts from an empty file.
        Activity context = getActivity();
        final File pluginFile = new File(FileUtil.getFilePath(context,
                "plugin.apk"));
        if (pluginFile.exists()) {
            pluginFile.delete();
        }
        // Posted to the main thread, so the spinner works both from a dialog click and from a
        // retry started in a download callback.
        MainThreadPoster.getInstance().post(() -> {
            showPluginDownloading();
        });
        DownloadManager.getInstance().download(url, pluginFile, new DownloadManager.DownloadCallback() {
            @Override
            public void onStart() {
                // Only logs the start.
                com.orhanobut.logger.Logger.d("download plugin file start");

            }

            @Override
            public void onFinish(String file) {
                // The spinner is hidden on the main thread, then the downloaded file goes to the
                // installer through the app's FileProvider authority.
                MainThreadPoster.getInstance().post(() -> {
                    hideLoading();
                });
                AppUtil.installApk(getActivity(), AppFileUtils.getAuthority(), new File(file));
            }

            @Override
            public void onError() {
                // Each error shows a toast and bumps the shared counter. Up to five retries
                // follow, each calling downloadPlugin again, which deletes the partial file.
                UiHelper.getToastHelper().showText(getActivity(),"Plugin Download Error...");
                pluginDownloadFailCount++;
                if (pluginDownloadFailCount <= 5) {
                    downloadPlugin(url);
                }
            }

            @Override
            public void onProgress(long totalSize, int percent) {

            }
        });
    }
    private void showPluginDownloading() {
        // Uses the loading dialog with the plugin-downloading text. If a dialog is already
        // showing, that older text stays.
        showLoading(R.string.plugin_downing);
    }

    private PluginState checkPluginState(WeixinPayResult result) {
        Activity context = getActivity();
        // Not installed gives NOT_INSTALL. An installed version code below the required one gives
        // NEED_UPDATE. Equal or higher gives NORMAL, e.g. installed 3 and required 5 gives
        // NEED_UPDATE, while installed 5 gives NORMAL.
        if (AppUtil.isAppInstalled(context, result.getPluginPkgName())) {
            if (AppUtil.getVersionCode(context, result.getPluginPkgName()) < result.getPluginVersionCode()) {
                return PluginState.NEED_UPDATE;
            } else {
                return PluginState.NORMAL;
            }
        } else {
            return PluginState.NOT_INSTALL;
        }
    }

    private void payWeixinAppClient(String url,String result){
        // Sends the server-provided XML order straight to url. If result_code is SUCCESS, the
        // prepay id and order number are reported back through api, and that reply is paid via the
        // WeChat SDK.
        OkHttpClient client = new OkHttpClient();
        // The XML is sent as-is in a UTF-8 text/xml body.
        RequestBody body = RequestBody.create(MediaType.parse("text/xml;charset=utf-8"), result);
        String postUrl = url;
        Request request = new Request.Builder().url(postUrl)
                .post(body)
                .build();
        Call call = client.newCall(request);
        // The call runs asynchronously. Its callbacks arrive off the main thread, so every toast
        // and every following step is posted to the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MainThreadPoster.getInstance().post(() -> {
                    // Network failure only toasts the message. The spinner was already hidden
                    // before this route began.
                    UiHelper.getToastHelper().showText(getActivity(),e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Reads the whole body into the buffer on the OkHttp thread. The later
                    // body().string() on the main thread then reads from memory instead of the
                    // network.
                    response.body().source().request(Long.MAX_VALUE);
                } catch (IOException e) {
                    MainThreadPoster.getInstance().post(() -> {
                        UiHelper.getToastHelper().showText(getActivity(),e.getMessage());
                    });
                    return;
                }
                MainThreadPoster.getInstance().post(() -> {
                    // A non-2xx reply only toasts the HTTP status message.
                    if (response.isSuccessful()){
                        String xmlResult = null;
                        try {
                            xmlResult = response.body().string();
                            com.orhanobut.logger.Logger.i("response.code()=="+ response.code());
                            com.orhanobut.logger.Logger.i("xml result--->"+xmlResult);
                            // The XML reply is converted to JSON and mapped onto WxPayXmlResBean,
                            // whose getXml matches the root element.
                            fr.arnaudguyon.xmltojsonlib.XmlToJson json = new fr.arnaudguyon.xmltojsonlib.XmlToJson.Builder(xmlResult).build();
                            com.orhanobut.logger.Logger.i("json result--->"+json.toString());
                            WxPayXmlResBean resBean = new Gson().fromJson(json.toString(), WxPayXmlResBean.class);

                            // Only result_code "SUCCESS" continues. Any other value toasts
                            // return_msg.
                            if(TextUtils.equals(resBean.getXml().getResult_code(),"SUCCESS")){
                                // The original request XML is parsed the same way, to recover the
                                // out_trade_no order number.
                                json = new fr.arnaudguyon.xmltojsonlib.XmlToJson.Builder(result).build();
                                com.orhanobut.logger.Logger.i("json result--->"+json.toString());
                                WxPayXmlRequestBean requestBean = new Gson().fromJson(json.toString(), WxPayXmlRequestBean.class);

                                WxPayAppClientResult wxPayAppClientResult = new WxPayAppClientResult();
                                wxPayAppClientResult.setPrepayId(resBean.getXml().getPrepay_id());
                                // The report carries trade type "APP", the prepay id, the order
                                // number, a fixed package name and this app's signature.
                                wxPayAppClientResult.setTradeType("APP");
                                wxPayAppClientResult.setOrderId(requestBean.getXml().getOut_trade_no());
                                wxPayAppClientResult.setPkgName("com.zhiqin.qsb");
                                wxPayAppClientResult.setPkgSign(AppUtil.getSignature(UiHelper.getAppContext()));
                                // Its reply is handled by the inner handleWeixinResult below, not
                                // by the outer dispatcher.
                                api.wxPayAppClientResult(wxPayAppClientResult)
                                        .compose(MainScheduler.applySchedulers())
                                        .subscribe(new ApiObserver() {
                                            @Override
                                            public void onSubscribe(Disposable disposable) {
                                            }

                                            @Override
                                            public void onNext(Object o) {
                                                final WeixinPayResult result = (WeixinPayResult) o;
                                                handleWeixinResult(result);
                                            }

                                            @Override
                                            public void onError(ApiException exception) {
                                                // Only toasts the message, since the spinner is
                                                // already down.
                                                UiHelper.getToastHelper().showText(getActivity(),exception.getErrorMessage());
                                            }

                                            public void handleWeixinResult(WeixinPayResult result) {
                                                // Always treats info as WX_APP-style WXPayBean JSON,
                                                // with no type switch. WeChat is initialised and
                                                // paid on AppManager's current activity.
                                                WXPayBean weixinPayBean = new Gson().fromJson(result.getInfo(), WXPayBean.class);
                                                WxApiHelper.getInstance().init(AppManager.getInstance().currentActivity(), weixinPayBean.getAppid());
                                                PayManager.getInstance().payWithChWeChat(AppManager.getInstance().currentActivity(), weixinPayBean);
                                            }
                                        });
                            } else {
                                UiHelper.getToastHelper().showText(getActivity(),resBean.getXml().getReturn_msg());
                            }
                        } catch (IOException e) {
                            // Covers reading the buffered body. The toast shows the exception
                            // message.
                            UiHelper.getToastHelper().showText(getActivity(),e.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        UiHelper.getToastHelper().showText(getActivity(),""+response.message());
                    }
                });
            }
        });
    }

    public void payWithAlipay(PayRequest request) {
        // Posts the same payRequest to the Alipay endpoint. The reply type chooses the SDK, the
        // third-party SDK, a browser page or a URL.
        api.alipay(request)
            .compose(MainScheduler.applySchedulers())
            .subscribe(new ApiObserver() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(Object o) {
                    // The cast expects the service to emit an AlipayResult.
                    final AlipayResult result = (AlipayResult) o;
                    handleAlipayResult(result);
                }

                @Override
                public void onError(ApiException exception) {
                    // Same error handling as the WeChat path.
                    UiHelper.getToastHelper().showText(getActivity(),exception.getErrorMessage());
                    hideLoading();
                }

                public void handleAlipayResult(AlipayResult result) {
                    // Hidden before dispatch, as on the WeChat side.
                    hideLoading();
                    switch (result.getAlipayType()) {
                        case ALIPAY_APP:
                            // payDetail is the order string passed to the Alipay SDK.
                            payWithAlipaySdk(result.getPayDetail());
                            break;
                        case ALIPAY_AIBEI:
                            startAibeiPay(result);
                            break;
                        case ALIPAY_HUICHAO:
                        case ALIPAY_H5:
                            // Both types open payDetail in the in-app browser and then finish this
                            // dialog.
                            ActivityRouter.openBrowser(getActivity(), getActivity().getString(R.string.pay)
                                , result.getPayDetail(), true);
                            //关闭首冲界面
                            finish();
                            break;
                        case ALIPAY_LIFE:
                            // Opens payDetail through PayManager and finishes the dialog.
                            PayManager.getInstance().openUrl(getActivity(), result.getPayDetail());
                            //关闭首冲界面
                            finish();
                            break;
                    }
                }
            });
    }

    private void startAibeiPay(AlipayResult result) {
        // The SDK is initialised with the reply's appid before startPay, both on AppManager's
        // current activity.
        FenteNix.init(AppManager.getInstance().currentActivity(), result.getAbAppid(), null);
        // Builds a query-style order string, e.g. transid "T1" and appid "A1" give
        // "transid=T1&appid=A1".
        String transid = String.format("transid=%s&appid=%s"
            , result.getAbTransid(), result.getAbAppid());
        FenteNix.startPay(AppManager.getInstance().currentActivity(), transid, 401, (i, s, s1) -> {
            onAibeiPayResult(i, s, s1);
        });
    }

    private void onAibeiPayResult(int code, String msg, String cotent) {
        // Code 0 counts as success and posts PaySuccessEvent without finishing. Any other code
        // toasts a failure and hands off to handleUnfinishedPay.
        if (code == 0) {
            UiHelper.getToastHelper().showTextRes(getActivity(),R.string.pay_success);
            EventBus.post(new PaySuccessEvent());
        } else {
            UiHelper.getToastHelper().showText(getActivity(),getActivity().getString(R.string.pay_fail));
            UiHelper.getPayHelper().handleUnfinishedPay(getActivity());
        }
    }

    private void payWithAlipaySdk(String payDetail) {
        // Runs the Alipay SDK with the order string on AppManager's current activity. The result
        // map is handled in onAlipaySdkResult.
        PayManager.getInstance().runAlipay(AppManager.getInstance().currentActivity(), payDetail, alipayResult -> {
            onAlipaySdkResult(alipayResult);
        });
    }

    private void onAlipaySdkResult(Map alipayResult) throws Exception {
        // PayResult wraps the SDK's raw map and exposes its resultStatus.
        PayResult payResult = new PayResult(alipayResult);
        String resultInfo = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultInfo, "9000")) {
            UiHelper.getToastHelper().showTextRes(getActivity(),R.string.pay_success);
            //支付状态刷新事件
            EventBus.post(new PaySuccessEvent());
            // Success posts PaySuccessEvent so listeners can refresh, then closes the dialog.
            finish();
        } else if (TextUtils.equals(resultInfo, "8000")
            || TextUtils.equals(resultInfo, "6004")) {
            // "8000" and "6004" are treated as in progress. The user sees the in-progress text and
            // handleUnfinishedPay takes over.
            UiHelper.getToastHelper().showText(getActivity(),getActivity().getString(R.string.pay_inhand));
            UiHelper.getPayHelper().handleUnfinishedPay(getActivity());
        } else {
            // Every other status is reported as failed, with no follow-up.
            UiHelper.getToastHelper().showText(getActivity(),getActivity().getString(R.string.pay_fail));
        }
    }
    @Override
    public void showLoading(int spawn) {
        // A visible dialog is kept with its original text, so a second call while it shows changes
        // nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        // A new dialog is built with the resource text each time. It cannot be dismissed by
        // touching outside.
        loadingDialog = UiHelper.getInstance().createLoadingDialog(getActivity(),getActivity().getString(spawn));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses without clearing the reference, so the next showLoading sees isShowing false
        // and builds a fresh dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
