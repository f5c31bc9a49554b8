/*
 * Gathers the app's payment entry points behind one lazily created singleton. These are WeChat app
 * pay and mini-program launches through the WeChat SDK, and Alipay's blocking PayTask run inside
 * an Observable. They also cover the UnifyPay plugin, whose result codes are mapped to toasts and
 * a PayCallback, and hand-offs to PaySDXSYTActivity or to any app that can open a URL. The class
 * keeps no fields, so calls share no state; each method builds its request from its arguments and
 * sends or starts it at once. Three methods only forward to another method under a second name.
 */
package com.meldatra.tmyl.comm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alipay.sdk.app.PayTask;
import com.comm.lib.net.scheduler.MainScheduler;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.callback.PayCallback;
import com.meldatra.tmyl.bean.other.WXPayBean;
import com.meldatra.tmyl.bean.other.WXPayMiniProgramBean;
import com.meldatra.tmyl.view.activity.auth.PaySDXSYTActivity;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayManager {
    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * lazily and only once.
     */
    private static class SingletonHolder {
        private static final PayManager INSTANCE = new PayManager();
    }

    public static PayManager getInstance() {
        return PayManager.SingletonHolder.INSTANCE;
    }

    private PayManager() {
    }

    public void payWithWeChat(Context context, WXPayBean bean) {
        IWXAPI wxapi = WxApiHelper.getInstance().getApi(context);
        // Pay is tried only if the API object exists and the installed WeChat reports a supported
        // API level at or above the fixed threshold. Otherwise a low-version toast is shown.
        if (wxapi != null && wxapi.getWXAppSupportAPI() >= 570425345) {
            try {
                PayReq req = new PayReq();
                req.appId = bean.getAppid();
                req.partnerId = bean.getPartnerid();
                req.prepayId = bean.getPrepayid();
                req.nonceStr = bean.getNoncestr();
                req.timeStamp = bean.getTimestamp();
                req.packageValue = bean.getPackageX();
                req.sign = bean.getSign();
                wxapi.sendReq(req);
                // The toast comes right after sendReq, so it reflects that the request was handed
                // off, not the payment result.
                UiHelper.getInstance().showToastText(context, context.getString(R.string.pay_call_normal));
            } catch (Exception e) {
                e.printStackTrace();
                UiHelper.getInstance().showToastText(context, e.getMessage());
            }
        } else {
            UiHelper.getInstance().showToastText(context, context.getString(R.string.wx_version_low));
        }
    }

    public void launchWeChatMiniProgram(Context context, WXPayMiniProgramBean bean) {
        IWXAPI wxapi = WxApiHelper.getInstance().getApi(context);
        if (wxapi != null && wxapi.getWXAppSupportAPI() >= 570425345) {
            try {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = bean.getUserName();
                req.path = bean.getPath();
                // Always opens the release build of the mini program; the bean supplies only the
                // user name and path.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                wxapi.sendReq(req);
                UiHelper.getInstance().showToastText(context, context.getString(R.string.pay_call_normal));
            } catch (Exception e) {
                e.printStackTrace();
                UiHelper.getInstance().showToastText(context, e.getMessage());
            }
        } else {
            UiHelper.getInstance().showToastText(context, context.getString(R.string.wx_version_low));
        }
    }

    public void openPayActivity(Context context, String orderInfo) {
        Intent intent = new Intent(context, PaySDXSYTActivity.class);
        intent.putExtra("orderInfo", orderInfo);
        context.startActivity(intent);
    }
    /**
     * Same as openPayActivity, plus a type extra for the pay screen.
     */
    public void openPayActivityWithType(Context context, String orderInfo,String type) {
        Intent intent = new Intent(context, PaySDXSYTActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("orderInfo", orderInfo);
        context.startActivity(intent);
    }

    public void launchMiniProgramFromOrder(Context context, String orderInfo) {
        try {
            JSONObject orderObj = new JSONObject(orderInfo);
            // pay_extra holds a JSON object encoded as a string, so it is read with getString and
            // parsed again. The later fields parse that same string anew.
            JSONObject extraObj = new JSONObject(orderObj.getString("pay_extra"));
            String wxAppId = extraObj.getString("wx_app_id");
            IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId);
            api.registerApp(wxAppId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = new JSONObject(orderObj.getString("pay_extra")).getString("gh_ori_id");
            // The path is path_url followed by the whole orderInfo text. For example, a path_url
            // of pages/pay?o= gives pages/pay?o= followed by the raw order JSON.
            req.path = new JSONObject(orderObj.getString("pay_extra")).getString("path_url") + orderInfo;
            try {
                // A missing miniProgramType key is caught here, and the request keeps its default
                // type. A non-numeric value throws NumberFormatException to the outer catch
                // instead, and then nothing is sent.
                req.miniprogramType = Integer.parseInt(new JSONObject(orderObj.getString("pay_extra"))
                        .getString("miniProgramType"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            api.sendReq(req);

        } catch (Exception e) {
            com.orhanobut.logger.Logger.e("调取支付参数错误");
            UiHelper.getInstance().showToast(context, R.string.parsingParameterError);
        }
    }

    /**
     * Like launchMiniProgramFromOrder, except params is the extra object itself and path_url is
     * used unchanged.
     */
    public void launchMiniProgramFromParams(Context context, String params) {
        try {
            JSONObject extraObj = new JSONObject(params);
            String wxAppId = extraObj.getString("wx_app_id");
            IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId);
            api.registerApp(wxAppId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = extraObj.getString("gh_ori_id");
            req.path = extraObj.getString("path_url");
            try {
                req.miniprogramType = Integer.parseInt(extraObj.getString("miniProgramType"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            api.sendReq(req);
        } catch (Exception e) {
            com.orhanobut.logger.Logger.e("调取支付参数错误");
            UiHelper.getInstance().showToast(context, R.string.parsingParameterError);
        }
    }

    public void payWithUms(Context context, String orgId, String orderNo, PayCallback callback) {
        com.chinaums.pppay.unify.UnifyPayPlugin payManager = com.chinaums.pppay.unify.UnifyPayPlugin.getInstance(context);
        com.chinaums.pppay.unify.UnifyPayRequest payRequest = new com.chinaums.pppay.unify.UnifyPayRequest();
        payRequest.payChannel = orgId;
        payRequest.payData = orderNo;
        // The listener is set before sendPayRequest so that this call's callback gets the result.
        // 0000 is success; every other code shows its own toast, or a generic one for unlisted
        // codes, before onFailure receives the message.
        payManager.setListener((resultCode, message) -> {
            if ("0000".equals(resultCode)) {
                UiHelper.getInstance().showToastText(context, context.getString(R.string.pay_success));
                callback.onSuccess(message);
            } else {
                if ("1000".equals(resultCode)) {
                    UiHelper.getInstance().showToast(context, R.string.user_cancels_payment);
                } else if ("1001".equals(resultCode)) {
                    UiHelper.getInstance().showToast(context, R.string.parameter_error);
                } else if ("1002".equals(resultCode)) {
                    UiHelper.getInstance().showToast(context, R.string.network_connection_error);
                } else if ("1003".equals(resultCode)) {
                    UiHelper.getInstance().showToast(context, R.string.payment_client_not_installed);
                } else if ("2001".equals(resultCode)) {
                    UiHelper.getInstance().showToast(context, R.string.order_processing);
                } else if ("2002".equals(resultCode)) {
                    UiHelper.getInstance().showToast(context, R.string.duplicate_order_number);
                } else if ("2003".equals(resultCode)) {
                    UiHelper.getInstance().showToast(context, R.string.order_payment_failed);
                } else {
                    UiHelper.getInstance().showToast(context, R.string.other_payment_errors);
                }
                callback.onFailure(message);
            }
        });
        payManager.sendPayRequest(payRequest);
    }

    public void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        // The null check runs first so getPackageManager is never called on null. When no app can
        // open the URL, a toast is shown instead of startActivity. NEW_TASK lets a non-Activity
        // context start it.
        if (context == null || intent.resolveActivity(context.getPackageManager()) == null) {
            UiHelper.getInstance().showToast(context, R.string.payment_client_not_installed);
        } else {
            context.startActivity(intent);
        }
    }

    public void payWithAlipay(Context context, String orderInfo, io.reactivex.functions.Consumer<Map<String, String>> consumer) {
        Observable
                .create((io.reactivex.ObservableOnSubscribe<Map<String, String>>) emitter -> {
                    // context must be an Activity to build PayTask. payV2 is a blocking call, so
                    // it runs inside the Observable, whose threads come from
                    // MainScheduler.defaultSchedulers().
                    PayTask alipay = new PayTask((Activity) context);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    // The result map goes to consumer. Errors, including a failed cast, are
                    // printed by doOnError and then dropped by the empty error handler.
                    emitter.onNext(result);
                    emitter.onComplete();
                })
                .compose(MainScheduler.defaultSchedulers())
                .doOnError((io.reactivex.functions.Consumer<Throwable>) Throwable::printStackTrace)
                .subscribe(consumer, throwable -> {
                });
    }

    /**
     * This method and runAlipay below only forward, adding no checks of their own.
     */
    public void payWithChWeChat(Context context, WXPayBean bean) {
        payWithWeChat(context, bean);
    }

    public void runAlipay(Context context, String orderInfo, io.reactivex.functions.Consumer<Map<String, String>> consumer) {
        payWithAlipay(context, orderInfo, consumer);
    }

    //支付宝生活号支付页
    public void openAlipayLife(Context context, String url) {
        openUrl(context, url);
    }
}
