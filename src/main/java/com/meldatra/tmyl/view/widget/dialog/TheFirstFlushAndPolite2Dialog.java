/*
 * Shows a first-purchase gift pack offer in a dialog-styled activity, lets the user pick WeChat or
 * Alipay, asks the server for an order and hands the result to the matching payment route.
 * initData reads the product and gift pack from the launching intent, fills the views and prefills
 * one PayRequest, which the pay click passes to payWeixin or payAlipay. The WeChat route may
 * instead check an external plugin app (download to install or update it, or launch it by explicit
 * component), or post an XML prepay request itself and report the outcome back to the server
 * before opening the WeChat SDK. One progressDialog field is shown when pay is tapped and
 * dismissed by the result handlers. retryCount caps plugin download retries for the whole lifetime
 * of the activity.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.comm.lib.view.base.BaseDialogActivity;
import com.google.gson.Gson;
import com.fentenix.alpha.sdk.main.FenteNix;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.callback.PayCallback;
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
import com.meldatra.tmyl.bean.response.FirstGiftPackResponse;
import com.meldatra.tmyl.bean.response.PayInfo;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;
import com.meldatra.tmyl.bean.vo.CoinProductVO;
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
import com.meldatra.tmyl.view.adapter.TheFirstFlushAndPolite2Adapter;
import com.meldatra.tmyl.wxapi.PluginPayEntryActivity;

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

import fr.arnaudguyon.xmltojsonlib.XmlToJson;
import io.reactivex.disposables.Disposable;

/**
 * Dialog-styled activity; views are injected by ButterKnife in onCreate, and the payment state
 * lives in coinProduct, payRequest and progressDialog.
 */
public class TheFirstFlushAndPolite2Dialog extends BaseDialogActivity {

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon_list)
    RecyclerView iconList;
    @BindView(R.id.btn_weixin_pay)
    RelativeLayout btnWeixinPay;
    @BindView(R.id.ic_weixin_pay)
    ImageView icWeixinPay;
    @BindView(R.id.weixin_pay)
    TextView weixinPay;
    @BindView(R.id.btn_ali_pay)
    RelativeLayout btnAliPay;
    @BindView(R.id.ic_ali_pay)
    ImageView icAliPay;
    @BindView(R.id.ali_pay)
    TextView aliPay;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.pay_desc)
    TextView payDesc;
    @BindView(R.id.pay)
    LinearLayout pay;
    /**
     * Adapter for the gift item grid; created only when a gift pack was passed in.
     */
    private TheFirstFlushAndPolite2Adapter giftAdapter;
    /**
     * Gift pack from the intent extra "giftPackResponse"; when null, initView leaves the title,
     * texts and grid unset.
     */
    FirstGiftPackResponse giftPackResponse;
    /**
     * Product from the intent extra "coinProductVO"; its default pay type also holds the user's
     * current WeChat/Alipay choice.
     */
    private CoinProductVO coinProduct;
    /**
     * Loading dialog reused by showLoading and dismissLoading; it is replaced with a new one only
     * when the old one is no longer showing.
     */
    private Dialog progressDialog;
    private PayEntry payEntry;

    /**
     * Retrofit service built when the field is initialised; it serves the WeChat, Alipay and
     * client-result calls.
     */
    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
    /**
     * One request object, filled in initData and passed unchanged to every pay attempt, so
     * repeated taps send the same product and user.
     */
    private PayRequest payRequest = new PayRequest();

    @Override
    public int getLayoutId() {
        return R.layout.dialog_thefirstflushandpolite2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Portrait is locked on every Android version except 8.0 (O); on that release the
        // requested orientation is left as it is.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A touch outside the window does not close the activity; the close button is the only way
        // out offered here.
        setFinishOnTouchOutside(false);
        payEntry = PayEntry.FIRST_PAY;
        // Required: coinProduct is read without a null check a few lines below, so the launcher
        // must supply this extra.
        coinProduct = (CoinProductVO) getIntent().getSerializableExtra("coinProductVO");
        giftPackResponse = (FirstGiftPackResponse) getIntent().getSerializableExtra("giftPackResponse");
        // Views are filled before the request is built; initView does not read payRequest, so this
        // order only affects which step fails first on missing data.
        initView();
        // The entry is fixed to FIRST_PAY and the three plugin/backup flags start false; nothing
        // else in this class sets them.
        payRequest.setPayEntry(payEntry);
        payRequest.setPid(coinProduct.getId());
        payRequest.setUid(UserManager.getInstance().getCurrentUser().getId());
        payRequest.setTargetTel(UserManager.getInstance().getCurrentUser().getMobile());
        payRequest.setPlugin(false);
        payRequest.setPlugin2(false);
        payRequest.setBak(false);
        payRequest.setChargeVersion(UserManager.getInstance().getCurrentUser().getChargeVersion());
    }

    private void initView() {
        if (giftPackResponse != null) {
            String charge = getString(R.string.charge);
            // Unit price and total are turned into text, so their lengths give the span offsets
            // below; for example price 6 gives "6" (length 1), and total 30 gives "30" (length 2).
            String amount = giftPackResponse.getUnitPrice() + "";
            String desc2 = getString(R.string.polite2desc);
            String desc3 = giftPackResponse.getTotal() + "";
            String desc4 = getString(R.string.polite2desc2);
            // Each span range is a running sum of the part lengths. With charge of length 2,
            // amount "6", desc2 of length 3 and desc3 "30", desc2 covers 3..6, desc3 covers 6..8
            // and desc4 runs from 8 to the end.
            String descAll = charge + amount + desc2 + desc3 + desc4;
            SpannableStringBuilder builder = new SpannableStringBuilder(descAll);
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
            ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.parseColor("#FFFD55"));

//charge
            builder.setSpan(whiteSpan, 0, charge.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
//amount
            builder.setSpan(yellowSpan, charge.length() - 1, charge.length() + amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
//desc2
            builder.setSpan(CharacterStyle.wrap(whiteSpan), charge.length() + amount.length(), charge.length() + amount.length() + desc2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
//desc3
            builder.setSpan(CharacterStyle.wrap(yellowSpan), charge.length() + amount.length() + desc2.length(), charge.length() + amount.length() + desc2.length() + desc3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
//desc4
            builder.setSpan(CharacterStyle.wrap(whiteSpan), charge.length() + amount.length() + desc2.length() + desc3.length(), descAll.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(builder);
            // The button and description format strings receive the same price and total text that
            // the title shows.
            payTv.setText(getString(R.string.polite2desc3, amount));
            payDesc.setText(getString(R.string.polite2desc4, desc3));

            // The column count equals the item count, so every gift sits in a single row.
            // GridLayoutManager rejects a span count below 1, so an empty list is not accepted
            // here.
            iconList.setLayoutManager(new GridLayoutManager(getActivity(), giftPackResponse.getList().size()));
            giftAdapter = new TheFirstFlushAndPolite2Adapter(R.layout.item_thefirstflushandpolite2);

            iconList.setAdapter(giftAdapter);
            giftAdapter.replaceData(giftPackResponse.getList());
        }
        // Any pay type other than WX_PAY is rewritten to ALI_PAY, so later code only has to handle
        // these two values.
        if (null != coinProduct) {
            if (coinProduct.getDefaultSelectPayType() == PayEnums.WX_PAY) {
                coinProduct.setDefaultSelectPayType(PayEnums.WX_PAY);
                btnWeixinPay.setBackgroundResource(R.drawable.bg_thefirstflush_ckecked);
                btnAliPay.setBackgroundResource(R.drawable.bg_the_firstflushandpolite_zs_txt);
                // Alpha 100 out of 255 dims the unselected option's background; the selected one
                // shows the checked drawable and its check icon.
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
        }
    }

    /**
     * One handler for close, the two pay-type toggles, pay, and the recharge agreement link.
     */
    @OnClick({R.id.close, R.id.weixin_pay, R.id.ali_pay, R.id.pay, R.id.user_recharge_protocol})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.pay:
                // The loading dialog is shown before the network call; the success and error
                // handlers of both pay paths dismiss it.
                showLoading(R.string.waitting);
                // The route follows the pay type last stored on coinProduct by initView or by the
                // toggle buttons.
                if (coinProduct.getDefaultSelectPayType() == PayEnums.WX_PAY) {
                    payWeixin(payRequest);
                } else {
                    payAlipay(payRequest);
                }
                break;
            case R.id.ali_pay:
                // Each toggle updates coinProduct and swaps the backgrounds and check icons, the
                // same way initView does for the default choice.
                coinProduct.setDefaultSelectPayType(PayEnums.ALI_PAY);
                btnWeixinPay.setBackgroundResource(R.drawable.bg_the_firstflushandpolite_zs_txt);
                btnWeixinPay.getBackground().setAlpha(100);
                btnAliPay.setBackgroundResource(R.drawable.bg_thefirstflush_ckecked);
                icWeixinPay.setVisibility(View.GONE);
                icAliPay.setVisibility(View.VISIBLE);
                break;
            case R.id.weixin_pay:
                coinProduct.setDefaultSelectPayType(PayEnums.WX_PAY);
                coinProduct.setDefaultSelectPayType(PayEnums.WX_PAY);
                btnWeixinPay.setBackgroundResource(R.drawable.bg_thefirstflush_ckecked);
                btnAliPay.setBackgroundResource(R.drawable.bg_the_firstflushandpolite_zs_txt);
                btnAliPay.getBackground().setAlpha(100);
                icWeixinPay.setVisibility(View.VISIBLE);
                icAliPay.setVisibility(View.GONE);
                break;
            case R.id.user_recharge_protocol:
                // The agreement URL comes from the local config value stored under the key
                // "rechargeAgreement".
                ActivityRouter.openBrowser(getActivity(), getResources().getString(R.string.user_recharge_protocol), DatabaseManager.getInstance().getConfigEntityManager().getValue("rechargeAgreement"), true);
                break;
        }
    }

    /**
     * Requests a WeChat order with the shared request; results arrive on the main thread through
     * MainScheduler.ioToMain.
     */
    public void payWeixin(PayRequest payRequest) {
        api.wxpay(payRequest).compose(MainScheduler.ioToMain()).subscribe(new ApiObserver<WeixinPayResult>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(WeixinPayResult weixinPayResult) {
                handleResult(weixinPayResult);
            }

            @Override
            public void onError(ApiException e) {
                // The server error message is shown and the loading dialog is removed, so the user
                // can tap pay again.
                UiHelper.getInstance().showToast(getActivity(), e.getErrorMessage());
                dismissLoading();
            }

            // Removes the loading dialog, then sends the order to the plugin check or to the
            // launcher that matches its pay type. Every branch reaches finish() at the end,
            // including the plugin and client-XML branches, whose work goes on asynchronously.
            public void handleResult(WeixinPayResult weixinPayResult) {
                dismissLoading();
                if (weixinPayResult.isNeedPlugin()) {
                    checkPluginAndPay(payRequest, weixinPayResult);
                } else {
                    // WeChat orders report their kind through getAlipayType, which here returns a
                    // WxPayType value.
                    if (WeixinPayResult.WxPayType.WX_MINIAPP == weixinPayResult.getAlipayType()) {
                        // For mini-program payments the info field holds JSON; its appId sets up
                        // the WeChat API before the mini program is launched.
                        WXPayMiniProgramBean wxPayBean = new Gson().fromJson(weixinPayResult.getInfo(), WXPayMiniProgramBean.class);
                        WxApiHelper.getInstance().init(AppManager.getInstance().currentActivity(), wxPayBean.getAppId());
                        PayManager.getInstance().launchWeChatMiniProgram(getActivity(), wxPayBean);
                    } else if (WeixinPayResult.WxPayType.WX_H5 == weixinPayResult.getAlipayType()) {
                        // The referer is saved under "referer" before the H5 pay page opens in the
                        // in-app browser.
                        SharedPrefsHelper.getInstance().put("referer", weixinPayResult.getReferer());
                        ActivityRouter.openBrowser(getActivity(), getActivity().getString(R.string.pay), weixinPayResult.getInfo(), true);
                        finish();
                    } else if (WeixinPayResult.WxPayType.WX_SAND_PAY == weixinPayResult.getAlipayType() || WeixinPayResult.WxPayType.WX_SAND_ZQ_PAY == weixinPayResult.getAlipayType()) {
                        //跳转到native支付
                        PayManager.getInstance().openPayActivity(getActivity(), weixinPayResult.getSandInfo());
                    } else if (WeixinPayResult.WxPayType.WX_CHAOMI_PAY == weixinPayResult.getAlipayType()) {
                        PayManager.getInstance().launchMiniProgramFromOrder(getActivity(), weixinPayResult.getInfo());
                    } else if (WeixinPayResult.WxPayType.WX_SHOUXINYI_PAY == weixinPayResult.getAlipayType()) {
                        PayManager.getInstance().launchMiniProgramFromParams(getActivity(), weixinPayResult.getInfo());
                    } else if (WeixinPayResult.WxPayType.WX_MINIAPP_SUMA == weixinPayResult.getAlipayType()) {
                        PayManager.getInstance().launchMiniProgramFromParams(getActivity(), weixinPayResult.getInfo());
                    } else if (WeixinPayResult.WxPayType.HIPPO_PAY == weixinPayResult.getAlipayType()) {
                        // The type label is passed to openPayActivityWithType exactly as written.
                        PayManager.getInstance().openPayActivityWithType(getActivity(), weixinPayResult.getInfo(), "hemazhifu");
                    } else if (WeixinPayResult.WxPayType.WX_APP_CLIENT == weixinPayResult.getAlipayType()) {
                        //微信app支付，客户端
                        payWxAppClient(weixinPayResult.getWxUrl(), weixinPayResult.getXml());
                    } else if (WeixinPayResult.WxPayType.WX_MINIAPP3 == weixinPayResult.getAlipayType()) {
                        // The SDK order request is serialized to JSON and passed with callbacks
                        // that do nothing, so the outcome is not handled in this class.
                        PayManager.getInstance().payWithUms(getActivity(), "01", JsonHelper.getInstance().getJsonConverter().toJson(weixinPayResult.getSdkOrderResp().getAppPayRequest()), new PayCallback() {
                            @Override
                            public void onSuccess(String data) {

                            }

                            @Override
                            public void onError(String code) {

                            }
                        });
                    } else if (WeixinPayResult.WxPayType.WX_APP == weixinPayResult.getAlipayType()) {
                        // For plain app payments the info field is JSON for WXPayBean; its appid
                        // sets up the WeChat API before the SDK pay call.
                        WXPayBean wxPayBean = new Gson().fromJson(weixinPayResult.getInfo(), WXPayBean.class);
                        WxApiHelper.getInstance().init(getActivity(), wxPayBean.getAppid());
                        PayManager.getInstance().payWithWeChat(getActivity(), wxPayBean);
                    }
                }
                finish();
            }
        });
    }

    /**
     * Decides what to do from the installed plugin state. When the request's plugin2 flag is set,
     * a missing or outdated plugin is opened by URL; otherwise the user confirms and the APK is
     * downloaded. initData sets plugin2 to false.
     */
    private void checkPluginAndPay(PayRequest payRequest, WeixinPayResult weixinPayResult) {
        PluginState state = getPluginState(weixinPayResult);
        switch (state) {
            case NOT_INSTALL:
                if (payRequest.isPlugin2()) {
                    ActivityRouter.openViewIntent(getActivity(), weixinPayResult.getPluginUrl());
                } else {
                    // The confirm button runs installPlugin, which downloads from getPluginUrl.
                    UiHelper.getConfirmHelper().showConfirm(getActivity(), getActivity().getString(R.string.hint),
                            weixinPayResult.getPluginInstallTips(), getActivity().getString(R.string.install), view -> installPlugin(weixinPayResult, view));
                }
                break;
            case NEED_UPDATE:
                if (payRequest.isPlugin2()) {
                    ActivityRouter.openViewIntent(getActivity(), weixinPayResult.getPluginUrl());
                } else {
                    UiHelper.getConfirmHelper().showConfirm(getActivity(), getActivity().getString(R.string.hint),
                            weixinPayResult.getPluginInstallTips(), getActivity().getString(R.string.install), view -> updatePlugin(weixinPayResult, view));
                }
                break;
            case NORMAL:
                // Errors from starting the plugin, such as a missing component, are caught and
                // printed, and the activity still finishes in handleResult.
                try {
                    launchPlugin(weixinPayResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 安装插件
     */
    private void installPlugin(WeixinPayResult weixinPayResult, View view) {
        // Install and update share one path: both download the APK from the plugin URL and hand it
        // to the installer.
        downloadPlugin(weixinPayResult.getPluginUrl());
    }

    /**
     * 更新插件
     */
    private void updatePlugin(WeixinPayResult weixinPayResult, View view) {
        downloadPlugin(weixinPayResult.getPluginUrl());
    }

    /**
     * Starts the plugin by the explicit package and class the server names. It passes this app's
     * package, the entry activity's class name and the order (as PayInfo.toString()) as extras for
     * the plugin to use.
     */
    private void launchPlugin(WeixinPayResult weixinPayResult) {
        Context context = getActivity();
        ComponentName componentName = new ComponentName(weixinPayResult.getPluginPkgName(), weixinPayResult.getPluginClsName());
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtra("dest_packagename", context.getPackageName());
        intent.putExtra("dest_classname", PluginPayEntryActivity.class.getName());
        PayInfo payInfo = new PayInfo();
        payInfo.setPayPlatformType(PayInfo.PayPlatformType.WEIXIN);
        payInfo.setWeixinPayResult(weixinPayResult);
        intent.putExtra("plugin_pay_data", payInfo.toString());
        context.startActivity(intent);
    }

    /**
     * Downloads to a fixed cache file named "plugin.apk" and deletes any old copy first, so each
     * attempt starts from an empty file.
     */
    public void downloadPlugin(final String url) {
        Activity activity = getActivity();
        String fileName = "plugin.apk";
        final File file = new File(FileUtil.getCachePath(activity, fileName));
        if (file.exists()) {
            file.delete();
        }
        // Posted through MainThreadPoster so the loading dialog is shown on the main thread,
        // whichever thread calls this, including a retry from onError.
        MainThreadPoster.getInstance().post(this::showPluginDownloading);
        DownloadManager.getInstance().download(url, file, new DownloadManager.DownloadCallback() {
            @Override
            public void onStart() {
                Logger.d("download plugin file start");
            }

            @Override
            public void onProgress(long current, int progress) {
            }

            @Override
            public void onFinish(final String path) {
                // The loading dialog is dismissed on the main thread, and then the finished file
                // is handed to the APK installer with the plugin directory.
                MainThreadPoster.getInstance().post(this::dismissLoadingOnMain);
                AppUtil.installApk(getActivity(), AppFileUtils.getPluginDir(), new File(path));
            }

            private void dismissLoadingOnMain() {
                dismissLoading();
            }

            // retryCount is an activity field and is not reset in this class. It counts errors
            // across all downloads: errors 1 to 5 each start a new download, and the sixth error
            // stops, giving at most six attempts in total.
            @Override
            public void onError() {
                UiHelper.getInstance().showToast(getActivity(), "Plugin Download Error...");
                retryCount++;
                //出错以后，尝试重新下载5次。
                if (retryCount <= 5) {
                    downloadPlugin(url);
                }
            }
        });
    }

    private void showPluginDownloading() {
        showLoading(R.string.plugin_downing);
    }

    /**
     * Compares the installed plugin's version code with the server's. For example, installed 3 and
     * latest 4 gives NEED_UPDATE; installed 4 or 5 gives NORMAL; not installed gives NOT_INSTALL.
     */
    private PluginState getPluginState(WeixinPayResult weixinPayResult) {
        Activity activity = getActivity();
        PluginState state = PluginState.NOT_INSTALL;
        String packageName = weixinPayResult.getPluginPkgName();
        if (AppUtil.isInstalled(activity, packageName)) {
            int versionCode = AppUtil.getVersionCode(activity, packageName);
            int latestVersionCode = weixinPayResult.getPluginVersionCode();
            if (versionCode < latestVersionCode) {
                state = PluginState.NEED_UPDATE;
            } else {
                state = PluginState.NORMAL;
            }
        } else {
            state = PluginState.NOT_INSTALL;
        }
        return state;
    }

    /**
     * Shared retry counter for downloadPlugin.
     */
    private int retryCount = 0;

    /**
     * Posts the server-supplied XML to wxUrl with a new OkHttpClient. The callback runs on an
     * OkHttp thread, so UI work is posted to the main thread.
     */
    private void payWxAppClient(String wxUrl, String param) {
        //构建OkHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        MediaType xml = MediaType.parse("text/xml;charset=utf-8");
        RequestBody body = RequestBody.create(xml, param);
        Request request = new Request.Builder()
                .url(wxUrl)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        //加入队列,异步操作
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求错误的回调
                MainThreadPoster.getInstance().post(() -> showError(e));
            }

            private void showError(IOException e) {
                UiHelper.getInstance().showToast(getActivity(), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                //请求返回的回调
                try {
                    // Reads the whole body into the buffer on the OkHttp thread, so the later
                    // string() call on the main thread reads from memory instead of the network.
                    response.body().source().request(Long.MAX_VALUE);
                } catch (IOException e) {
                    MainThreadPoster.getInstance().post(() -> showError(e));
                    return;
                }
                // The buffered response and the original request XML go to the main thread for
                // parsing and follow-up calls.
                MainThreadPoster.getInstance().post(() ->
                        handleResponse(response, param)
                );
            }

            // Converts the XML reply to JSON and maps it to WxPayXmlResBean. Only result_code
            // "SUCCESS" continues; any other result shows return_msg. An HTTP status outside 2xx
            // shows the response message instead.
            private void handleResponse(Response response, String param) {
                if (response.isSuccessful()) {
                    try {
                        //前段返回：prepayId success
                        String result = response.body().string();
                        Logger.i("response.code()==" + response.code());
                        Logger.i("xml result--->" + result);
                        XmlToJson xmlToJson = new XmlToJson.Builder(result).build();
                        Logger.i("json result--->" + xmlToJson.toString());
                        WxPayXmlResBean wxPayXmlResBean = new Gson().fromJson(xmlToJson.toString(), WxPayXmlResBean.class);
                        String resultCode = wxPayXmlResBean.getXml().getResult_code();
                        if (TextUtils.equals(resultCode, "SUCCESS")) {
                            // The original request XML is parsed too, because the order id
                            // (out_trade_no) comes from the request, not from the reply.
                            XmlToJson xmlToJson2 = new XmlToJson.Builder(param).build();
                            String jsonStr = xmlToJson2.toString();
                            Logger.i("json result--->" + jsonStr);
                            WxPayXmlRequestBean wxPayXmlRequestBean = new Gson().fromJson(jsonStr, WxPayXmlRequestBean.class);

                            // The report for the server combines the prepay id from the reply,
                            // trade type "APP", the order id, a package name and this app's
                            // signing signature.
                            WxPayAppClientResult wxPayAppClientResult = new WxPayAppClientResult();
                            wxPayAppClientResult.setPrepayId(wxPayXmlResBean.getXml().getPrepay_id());
                            wxPayAppClientResult.setTradeType("APP");
                            wxPayAppClientResult.setOrderId(wxPayXmlRequestBean.getXml().getOut_trade_no());
                            wxPayAppClientResult.setPkgName("com.zhiqin.qsb");
                            wxPayAppClientResult.setPkgSign(AppUtil.getAppSign(UiHelper.getAppContext()));
                            api.wxPayAppClientResult(wxPayAppClientResult).compose(MainScheduler.ioToMain())
                                    .subscribe(new ApiObserver<WeixinPayResult>() {
                                        @Override
                                        public void onSubscribe(Disposable disposable) {

                                        }

                                        @Override
                                        public void onNext(WeixinPayResult weixinPayResult) {
                                            // The server's answer is parsed as WXPayBean and paid
                                            // through the WeChat SDK on the current foreground
                                            // activity.
                                            handleResult(weixinPayResult);
                                        }

                                        @Override
                                        public void onError(ApiException e) {
                                            // Only a toast here; the loading dialog was already
                                            // dismissed before this asynchronous path began.
                                            UiHelper.getInstance().showToast(getActivity(), e.getErrorMessage());
                                        }

                                        public void handleResult(WeixinPayResult weixinPayResult) {
                                            WXPayBean wxPayBean = new Gson().fromJson(weixinPayResult.getInfo(), WXPayBean.class);
                                            WxApiHelper.getInstance().init(AppManager.getInstance().currentActivity(), wxPayBean.getAppid());
                                            PayManager.getInstance().payWithWeChat(AppManager.getInstance().currentActivity(), wxPayBean);
                                        }
                                    });
                        } else {
                            //前段返回：prepayId fail
                            UiHelper.getInstance().showToast(getActivity(), wxPayXmlResBean.getXml().getReturn_msg());
                        }
                    } catch (IOException e) {
                        UiHelper.getInstance().showToast(getActivity(), e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    UiHelper.getInstance().showToast(getActivity(), "" + response.message());
                }
            }
        });
    }

    /**
     * Requests an Alipay order with the shared request. The H5, LIFE and HUICHAO types finish the
     * activity at once, while AIBEI and APP stay open until their callbacks report.
     */
    public void payAlipay(PayRequest payRequest) {
        api.alipay(payRequest).compose(MainScheduler.ioToMain()).subscribe(new ApiObserver<AlipayResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(AlipayResult alipayResult) {
                onAlipayResult(alipayResult);
            }

            @Override
            public void onError(ApiException e) {
                UiHelper.getInstance().showToast(getActivity(), e.getErrorMessage());
                dismissLoading();
            }

            public void onAlipayResult(AlipayResult alipayResult) {
                dismissLoading();
                if (alipayResult.getAlipayType() == AlipayResult.AlipayType.ALIPAY_AIBEI) {
                    payAibei(alipayResult);
                } else if (alipayResult.getAlipayType() == AlipayResult.AlipayType.ALIPAY_APP) {
                    payAliApp(alipayResult.getPayDetail());
                } else if (alipayResult.getAlipayType() == AlipayResult.AlipayType.ALIPAY_H5) {
                    // H5 and HUICHAO both open the pay detail URL in the in-app browser; LIFE
                    // hands it to PayManager.openUrl.
                    ActivityRouter.openBrowser(getActivity(), getActivity().getString(R.string.pay), alipayResult.getPayDetail(), true);
                    finish();
                } else if (alipayResult.getAlipayType() == AlipayResult.AlipayType.ALIPAY_LIFE) {
                    PayManager.getInstance().openUrl(getActivity(), alipayResult.getPayDetail());
                    finish();
                } else if (alipayResult.getAlipayType() == AlipayResult.AlipayType.ALIPAY_HUICHAO) {
                    //打开网页
                    ActivityRouter.openBrowser(getActivity(), getActivity().getString(R.string.pay), alipayResult.getPayDetail(), true);
                    finish();
                }
            }
        });
    }

    /**
     * Sets up the FenteNix SDK with the order's appid, then starts payment with an order string
     * such as "transid=T1&appid=A1" built from the order's ids.
     */
    private void payAibei(AlipayResult alipayResult) {
        FenteNix.init(AppManager.getInstance().currentActivity(), alipayResult.getAbAppid(), null);
        String orderInfo = String.format("transid=%s&appid=%s",
                alipayResult.getAbTransid(), alipayResult.getAbAppid());
        FenteNix.startPay(AppManager.getInstance().currentActivity(), orderInfo, 401, (retCode, orderInfo1, signInfo) -> onAibeiPayResult(retCode, orderInfo1, signInfo));

    }

    private void onAibeiPayResult(int retCode, String orderInfo1, String signInfo) {
        // A return code of 0 counts as success and posts PaySuccessEvent; any other code shows the
        // failure toast and the recharge hint. The activity stays open either way.
        if (retCode == 0) {
            UiHelper.getInstance().showToast(getActivity(), R.string.pay_success);
            EventBus.post(new PaySuccessEvent());
        } else {
            UiHelper.getInstance().showToast(getActivity(), getActivity().getString(R.string.pay_fail));
            UiHelper.getRechargeHelper().showRechargeHint(getActivity());
        }
    }

    private void payAliApp(String payDetail) {
        // runAlipay receives the order string and reports its result map to handleAliPayResult.
        PayManager.getInstance().runAlipay(AppManager.getInstance().currentActivity(), payDetail, this::handleAliPayResult);
    }

    /**
     * Only status 9000 posts PaySuccessEvent and finishes the activity. 8000 and 6004 show the
     * in-progress toast and the recharge hint, and any other status shows the failure toast.
     */
    private void handleAliPayResult(Map data) throws Exception {
        PayResult payResult = new PayResult(data);
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            UiHelper.getInstance().showToast(getActivity(), R.string.pay_success);
            EventBus.post(new PaySuccessEvent());
            finish();
        } else if (TextUtils.equals(resultStatus, "8000") ||
                TextUtils.equals(resultStatus, "6004")) {
            // 支付处理中
            UiHelper.getInstance().showToast(getActivity(), getActivity().getString(R.string.pay_inhand));
            UiHelper.getRechargeHelper().showRechargeHint(getActivity());
        } else {
            UiHelper.getInstance().showToast(getActivity(), getActivity().getString(R.string.pay_fail));
        }
    }

    @Override
    public void showLoading(int msg) {
        // Returns early while a dialog is already showing, so repeated calls do not stack loading
        // dialogs.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        // A new dialog is built each time, with the message from the given string resource.
        progressDialog = UiHelper.getInstance().createLoadingDialog(getActivity(), getActivity().getString(msg));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void dismissLoading() {
        // The reference is kept after dismiss; isShowing then returns false, which lets
        // showLoading create a fresh dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views and click handlers after the base class's onCreate has run.
        ButterKnife.bind(this);
    }
}
