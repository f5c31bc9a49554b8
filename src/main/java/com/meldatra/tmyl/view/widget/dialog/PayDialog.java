package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.lib.app.AppManager;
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
import com.log.util.LogUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.callback.PayCallback;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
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
import com.meldatra.tmyl.view.widget.BTextView;
import com.meldatra.tmyl.wxapi.PluginPayEntryActivity;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class PayDialog extends BaseDialogActivity {

    @BindView(R.id.bg_Relat)
    RelativeLayout bgRelat;
    @BindView(R.id.dialog_payConfirm)
    BTextView dialogPayConfirm;
    @BindView(R.id.ali_pay)
    LinearLayout aliPay;
    @BindView(R.id.weixin_pay)
    LinearLayout weixinPay;
    @BindView(R.id.user_recharge_protocol)
    TextView userRechargeProtocol;

    private SAPI api;
    private PayRequest payRequest;
    private PayEntry payEntry;
    private CoinProductVO coinProduct;
    private int retryCount = 0;

    public PayDialog() {
        api = RetrofitProvider.getInstance().createService(SAPI.class);
        payRequest = new PayRequest();

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay;
    }

    @Override
    public void setupWindow(Bundle savedInstanceState) {

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setFinishOnTouchOutside(true);
        //调整窗口外观
        Window w = getWindow();
        w.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        w.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        getWindow().setAttributes(lp);

        payEntry = (PayEntry) getIntent().getSerializableExtra("payEntry");
        coinProduct = (CoinProductVO) getIntent().getSerializableExtra("coinProductVO");
        payRequest.setPayEntry(payEntry);
        payRequest.setPid(coinProduct.getId());
        payRequest.setUid(UserManager.getInstance().getUser().getId());
        payRequest.setTargetTel(UserManager.getInstance().getUser().getMobile());

        payRequest.setPlugin(false);
        payRequest.setPlugin2(false);
        payRequest.setBak(false);
        payRequest.setChargeVersion(UserManager.getInstance().getUser().getChargeVersion());
        payRequest.setCouponId(getIntent().getStringExtra("coupon_id"));


    }


    private static JoinPoint.StaticPart onViewClickedStaticPart = null;

    static {
        initJoinPoints();
    }

    // Builds the join point describing onViewClicked for the single-click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("PayDialog.java", PayDialog.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.widget.dialog.PayDialog", "android.view.View", "view",
                        "", "void"), 148);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bg_Relat, R.id.ali_pay, R.id.weixin_pay, R.id.user_recharge_protocol})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        handleSingleClick(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void handleSingleClick(PayDialog dialog, View view, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean filter = method != null && method.isAnnotationPresent(SingleClick.class);
            int intervalTime = 500;
            if (filter) {
                intervalTime = method.getAnnotation(SingleClick.class).value();
            }
            View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int viewId = clickedView.getId();
                if (filter) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    int[] exceptArray = singleClick.except();
                    for (int exceptId : exceptArray) {
                        if (exceptId == viewId) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            dispatchClick(dialog, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    String[] exceptIdNameArray = singleClick.exceptIdName();
                    Resources res = clickedView.getResources();
                    for (String exceptIdName : exceptIdNameArray) {
                        if (res.getIdentifier(exceptIdName, "id", clickedView.getContext().getPackageName()) == viewId) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            dispatchClick(dialog, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                if (aspect.canClick(intervalTime)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    dispatchClick(dialog, view, proceedingJoinPoint);
                    return;
                }
            }
            if (aspect.canClick(intervalTime)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                dispatchClick(dialog, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            dispatchClick(dialog, view, proceedingJoinPoint);
        }
    }

    private static final void dispatchClick(PayDialog dialog, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.ali_pay:
                dialog.coinProduct.setDefaultSelectPayType(PayEnums.ALI_PAY);
                dialog.startAliPay(dialog.payRequest);
                return;
            case R.id.bg_Relat:
                dialog.finish();
                return;
            case R.id.user_recharge_protocol:
                ActivityRouter.openBrowser(dialog.getActivity(), dialog.getResources().getString(R.string.user_recharge_protocol), DatabaseManager.getInstance().getConfigEntityManager().getValue("rechargeAgreement"), true);
                return;
            case R.id.weixin_pay:
                dialog.coinProduct.setDefaultSelectPayType(PayEnums.WX_PAY);
                dialog.startWxPay(dialog.payRequest);
                return;
            default:
                return;
        }
    }


    public void startWxPay(final PayRequest request) {
        weixinPay.setClickable(false);
        api.wxpay(request)
                .compose(MainScheduler.applySchedulers())
                .subscribe(new ApiObserver<WeixinPayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading(R.string.waitting);
                    }

                    @Override
                    public void onNext(WeixinPayResult weixinPayResult) {
                        handleWeixinResult(weixinPayResult);
                    }


                    @Override
                    public void onError(ApiException e) {
                        weixinPay.setClickable(true);
                        UiHelper.getToastHelper().showText(getActivity(), e.getErrorMsg());
                        dismissLoading();
                    }

                    private void handleWeixinResult(WeixinPayResult result) {
                        weixinPay.setClickable(true);
                        dismissLoading();
                        if (result.isNeedPlugin()) {
                            // 插件支付
                            handlePluginPay(request, result);
                        } else {
                            switch (result.getAlipayType()) {
                                case WX_APP:
                                    WXPayBean wxPayBean = new Gson().fromJson(result.getInfo(), WXPayBean.class);
                                    WxApiHelper.getInstance().init(getActivity(), wxPayBean.getAppid());
                                    PayManager.getInstance().payWithWeChat(getActivity(), wxPayBean);
                                    break;
                                case WX_H5:
                                    SharedPrefsHelper.getInstance().put("referer", result.getReferer());
                                    ActivityRouter.openBrowser(getActivity(),
                                            getActivity().getString(R.string.pay), result.getInfo(), true);
                                    finish();
                                    break;
                                case WX_APP_CLIENT:
                                    startWxAppClientPay(result.getWxUrl(), result.getXml());
                                    break;
                                case WX_MINIAPP: // 打开微信小程序
                                    WXPayMiniProgramBean wxPayMiniProgramBean = new Gson().fromJson(result.getInfo(), WXPayMiniProgramBean.class);
                                    WxApiHelper.getInstance().init(getActivity(), wxPayMiniProgramBean.getAppId());
                                    PayManager.getInstance().launchWeChatMiniProgram(getActivity(), wxPayMiniProgramBean);
                                    break;
                                case WX_SAND_PAY:
                                    PayManager.getInstance().openPayActivity(getActivity(), result.getSandInfo());
                                    finish();
                                    break;
                                case WX_MINIAPP_SUMA:
                                case WX_SHOUXINYI_PAY:
                                    PayManager.getInstance().launchMiniProgramFromParams(getActivity(), result.getInfo());
                                    finish();
                                    break;
                                case HIPPO_PAY:
                                    PayManager.getInstance().openPayActivityWithType(getActivity(), result.getInfo(), "hemazhifu");
                                    finish();
                                    break;
                                case WX_CHAOMI_PAY:
                                    PayManager.getInstance().launchMiniProgramFromOrder(getActivity(), result.getInfo());
                                    finish();
                                    break;
                                case WX_MINIAPP3:
                                    PayManager.getInstance().payWithUms(getActivity(), "01", JsonHelper.getInstance().getParser()
                                            .toJson(result.getSdkOrderResp().getAppPayRequest()), new PayCallback() {
                                        @Override
                                        public void onSuccess(String msg) {

                                        }

                                        @Override
                                        public void onFailure(String msg) {

                                        }
                                    });
                                    break;
                                case WX_SAND_ZQ_PAY:
                                    PayManager.getInstance().openPayActivity(getActivity(), result.getSandInfo());
                                    finish();
                                    break;

                            }
                        }
                    }
                });
    }

    private void handlePluginPay(PayRequest request, WeixinPayResult result) {
        switch (checkPluginState(result)) {
            case NOT_INSTALL:
                if (request.isPlugin2()) {
                    ActivityRouter.openViewIntent(getActivity(), result.getPluginUrl());
                } else {
                    UiHelper.getAlertHelper().showConfirm(getActivity(),
                            getActivity().getString(R.string.hint),
                            result.getPluginInstallTips(),
                            getActivity().getString(R.string.install),
                            view -> onPluginInstallClick(result, view));
                }
                break;
            case NEED_UPDATE:
                if (request.isPlugin2()) {
                    ActivityRouter.openViewIntent(getActivity(), result.getPluginUrl());
                } else {
                    UiHelper.getAlertHelper().showConfirm(getActivity(),
                            getActivity().getString(R.string.hint),
                            result.getPluginInstallTips()
                            , getActivity().getString(R.string.install),
                            view -> onPluginUpdateClick(result, view));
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

    private void onPluginInstallClick(WeixinPayResult result, View view) {
        downloadPlugin(result.getPluginUrl());
    }

    private void onPluginUpdateClick(WeixinPayResult result, View view) {
        downloadPlugin(result.getPluginUrl());
    }

    private void launchPlugin(WeixinPayResult result) {
        Context context = getActivity();
        ComponentName componentName = new ComponentName(result.getPluginPkgName(), result.getPluginClsName());
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtra("dest_packagename", context.getPackageName());
        intent.putExtra("dest_classname", PluginPayEntryActivity.class.getName());

        PayInfo payInfo = new PayInfo();
        payInfo.setPayPlatformType(PayInfo.PayPlatformType.WEIXIN);
        payInfo.setWeixinPayResult(result);

        intent.putExtra("plugin_pay_data", payInfo.toString());

        context.startActivity(intent);
    }


    public void downloadPlugin(final String url) {
        Activity context = getActivity();
        File file = new File(FileUtil.getFilePath(context, "plugin.apk"));
        if (file.exists()) {
            file.delete();
        }
        MainThreadPoster.getInstance().post(() -> showDownloadingHint());
        DownloadManager.getInstance().download(url, file, new DownloadManager.DownloadCallback() {
            @Override
            public void onStart() {
                LogUtil.d("download plugin file start");
            }

            @Override
            public void onProgress(final long currentByte, final int progress) {

            }

            private void hideLoading() {
                dismissLoading();
            }

            @Override
            public void onFinish(final String filePath) {
                MainThreadPoster.getInstance().post(() -> hideLoading());
                AppUtil.installApk(getActivity(), AppFileUtils.getFileProviderAuthority(), new File(filePath));
            }

            @Override
            public void onDownloadError() {
                UiHelper.getToastHelper().showText(getActivity(), "Plugin Download Error...");
                retryCount++;
                if (retryCount <= 5) {
                    downloadPlugin(url);
                }
            }


        });
    }

    private void showDownloadingHint() {
        showLoading(R.string.plugin_downing);
    }

    private PluginState checkPluginState(WeixinPayResult result) {
        Activity context = getActivity();
        if (AppUtil.isInstalled(context, result.getPluginPkgName())) {
            if (AppUtil.getVersionCode(context, result.getPluginPkgName()) < result.getPluginVersionCode()) {
                return PluginState.NEED_UPDATE;
            } else {
                return PluginState.NORMAL;
            }
        } else {
            return PluginState.NOT_INSTALL;
        }
    }

    private void startWxAppClientPay(String url, final String xmlRequest) {
        OkHttpClient httpClient = new OkHttpClient();
        MediaType mediaType = MediaType.parse("text/xml;charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, xmlRequest);
        Request httpRequest = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        httpClient.newCall(httpRequest)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        MainThreadPoster.getInstance().post(() -> showFailure(e));
                    }

                    private void showFailure(IOException e) {
                        UiHelper.getToastHelper().showText(getActivity(), e.getMessage());

                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            response.body().source().request(Long.MAX_VALUE);
                        } catch (IOException e) {
                            MainThreadPoster.getInstance().post(() -> showFailure(e));
                            return;
                        }
                        MainThreadPoster.getInstance().post(() -> handleXmlResponse(response, xmlRequest));
                    }

                    private void handleXmlResponse(Response response, String xmlRequest) {
                        if (response.isSuccessful()) {
                            try {
                                // 获取xml字符
                                String xmlResult = response.body().string();
                                LogUtil.i("response.code()==" + response.code());
                                LogUtil.i("xml result--->" + xmlResult);
                                // xml 转 json
                                XmlToJson jsonObj = new XmlToJson.Builder(xmlResult).build();
                                LogUtil.i("json result--->" + jsonObj.toString());
                                // json 转 实体类
                                WxPayXmlResBean weixinPayResult = new Gson().fromJson(jsonObj.toString(), WxPayXmlResBean.class);
                                if (TextUtils.equals(weixinPayResult.getXml().getResult_code(), "SUCCESS")) {
                                    jsonObj = new XmlToJson.Builder(xmlRequest).build();
                                    LogUtil.i("json result--->" + jsonObj.toString());

                                    WxPayXmlRequestBean wxPayXmlRequestBean = new Gson().fromJson(jsonObj.toString(),
                                            WxPayXmlRequestBean.class);
                                    WxPayAppClientResult wxPayAppClientResult = new WxPayAppClientResult();
                                    wxPayAppClientResult.setPrepayId(weixinPayResult.getXml().getPrepay_id());
                                    wxPayAppClientResult.setTradeType("APP");
                                    wxPayAppClientResult.setOrderId(wxPayXmlRequestBean.getXml().getOut_trade_no());
                                    wxPayAppClientResult.setPkgName("com.zhiqin.qsb");
                                    wxPayAppClientResult.setPkgSign(AppUtil.getSignature(UiHelper.getAppContext()));
                                    api.wxPayAppClientResult(wxPayAppClientResult)
                                            .compose(MainScheduler.applySchedulers())
                                            .subscribe(new ApiObserver<WeixinPayResult>() {

                                                @Override
                                                public void onSubscribe(Disposable d) {

                                                }

                                                @Override
                                                public void onNext(WeixinPayResult weixinPayResult) {
                                                    handleWxAppClientResult(weixinPayResult);
                                                }


                                                @Override
                                                public void onError(ApiException e) {
                                                    UiHelper.getToastHelper().showText(getActivity(), e.getErrorMsg());
                                                }

                                                private void handleWxAppClientResult(WeixinPayResult result) {
                                                    WXPayBean wxPayBean = new Gson().fromJson(result.getInfo(), WXPayBean.class);
                                                    WxApiHelper.getInstance().init(AppManager.getInstance().currentActivity(), wxPayBean.getAppid());
                                                    PayManager.getInstance().payWithWeChat(AppManager.getInstance().currentActivity(), wxPayBean);
                                                }
                                            });
                                } else {
                                    UiHelper.getToastHelper().showText(getActivity(), weixinPayResult.getXml().getReturn_msg());
                                }
                            } catch (IOException e) {
                                UiHelper.getToastHelper().showText(getActivity(), e.getMessage());
                                e.printStackTrace();
                            }
                        } else {
                            UiHelper.getToastHelper().showText(getActivity(), response.message() + "");
                        }
                    }
                });
    }

    public void startAliPay(final PayRequest request) {
        aliPay.setClickable(false);
        api.alipay(request)
                .compose(MainScheduler.applySchedulers())
                .subscribe(new ApiObserver<AlipayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading(R.string.waitting);
                    }

                    @Override
                    public void onNext(AlipayResult pingppResult) {
                        handleAlipayResult(pingppResult);
                    }

                    @Override
                    public void onError(ApiException e) {
                        aliPay.setClickable(true);
                        UiHelper.getToastHelper().showText(getActivity(), e.getErrorMsg());
                        dismissLoading();
                    }

                    private void handleAlipayResult(AlipayResult result) {
                        aliPay.setClickable(true);
                        dismissLoading();
                        switch (result.getAlipayType()) {
                            case ALIPAY_APP:
                                startAlipaySdk(result.getPayDetail());
                                break;
                            case ALIPAY_LIFE:  // 打开支付宝URL
                                PayManager.getInstance().openUrl(getActivity(), result.getPayDetail());
                                finish();
                                break;
                            case ALIPAY_AIBEI:
                                startAppPay(result);
                                break;
                            case ALIPAY_H5:
                                ActivityRouter.openBrowser(getActivity(),
                                        getActivity().getString(R.string.pay), result.getPayDetail(), true);
                                finish();
                                break;
                            case ALIPAY_HUICHAO:
                                ActivityRouter.openBrowser(getActivity(),
                                        getActivity().getString(R.string.pay),
                                        result.getPayDetail(), true);
                                finish();
                                break;
                        }
                    }
                });
    }

    private void startAppPay(AlipayResult result) {
        FenteNix.init(AppManager.getInstance().currentActivity(), result.getAbAppid(), null);
        String orderInfo = "transid=" + result.getAbTransid() + "&appid" + "=" + result.getAbAppid();
        FenteNix.startPay(AppManager.getInstance().currentActivity(), orderInfo, 401,
                (resultCode, transString, exception) -> onAppPayResult(resultCode, transString, exception));
    }

    private void onAppPayResult(int resultCode, String transString, String exception) {
        if (resultCode == 0) {
            UiHelper.getToastHelper().showTextRes(getActivity(), R.string.pay_success);
            EventBus.post(new PaySuccessEvent());
        } else {
            UiHelper.getToastHelper().showText(getActivity(), getActivity().getString(R.string.pay_fail));
            UiHelper.getPayTipHelper().showPayTip(getActivity());
        }
    }

    private void startAlipaySdk(String pay_detail) {
        PayManager.getInstance().runAlipay(AppManager.getInstance().currentActivity(), pay_detail, map -> onAlipayResult(map));
    }

    // rxBus 支付成功后通知各个界面
    private void onAlipayResult(Map map) throws Exception {
        PayResult payResult = new PayResult(map);
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            UiHelper.getToastHelper().showTextRes(getActivity(), R.string.pay_success);
            EventBus.post(new PaySuccessEvent());
            finish();
        } else {
            // 判断resultStatus 为非"9000"则代表可能支付失败
            // "8000"、"6004" 代表支付结果未知，按处理中提示
            if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                UiHelper.getToastHelper().showText(getActivity(), getActivity().getString(R.string.pay_inhand));
                UiHelper.getPayTipHelper().showPayTip(getActivity());
            } else {
                UiHelper.getToastHelper().showText(getActivity(), getActivity().getString(R.string.pay_fail));
            }
        }
    }

}
