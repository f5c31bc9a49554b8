/*
 * Shows a bottom-anchored dialog in which the user picks one product from a three-column grid and
 * pays by Alipay or WeChat. The caller must call setPayInfo before the view is created, since
 * onViewCreated walks the product list it stores. payRequest then gathers the pay entry, the
 * chosen product id and, when the user is in a room, the room id. Taps on the two pay buttons pass
 * a click-throttle check and then call payAlipay or payWeixin, which post payRequest to the server
 * and branch on the returned pay type to an SDK, a browser page, a mini program, a plugin app or a
 * raw XML order post.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.app.AppManager;
import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.bus.EventBus;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.AppUtil;
import com.comm.lib.util.FileUtil;
import com.comm.lib.util.MainThreadPoster;
import com.comm.lib.util.DensityUtil;
import com.google.gson.Gson;
import com.fentenix.alpha.sdk.main.FenteNix;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.callback.PayCallback;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.PayEntry;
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
import com.meldatra.tmyl.bean.vo.ProductVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.JsonHelper;
import com.meldatra.tmyl.comm.WxApiHelper;
import com.meldatra.tmyl.comm.DownloadManager;
import com.meldatra.tmyl.comm.PayManager;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.utils.AppFileUtils;
import com.meldatra.tmyl.view.adapter.AristocraticVipAdapter;
import com.meldatra.tmyl.wxapi.PluginPayEntryActivity;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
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

/**
 * A DialogFragment whose products arrive through setPayInfo; ButterKnife fills the three bound
 * views in onCreateView, and onDestroyView unbinds them.
 */
public class AristocraticPayDialog extends DialogFragment {
    private View contentView;
    /**
     * Progress dialog created in onCreateView; each pay request shows it on subscribe and hides it
     * on error or when a result arrives, and plugin downloads reuse it.
     */
    private Dialog waitDialog;
    protected Unbinder unbinder;
    @BindView(R.id.pay_ali)
    LinearLayout payAli;
    @BindView(R.id.pay_wx)
    LinearLayout payWx;
    @BindView(R.id.buyvip_recyclerview)
    RecyclerView buyvipRecyclerview;
    /**
     * Retrofit service created once per dialog instance; wxpay, alipay and wxPayAppClientResult
     * are all called on it.
     */
    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
    /**
     * Set only through setPayInfo and handed to the adapter in onViewCreated; selection flags are
     * written onto these ProductVO objects.
     */
    List<ProductVO> productList;
    /**
     * One request object changed in place: setPayInfo sets the entry, onViewCreated and
     * onItemClick set the product id, onViewCreated may set the room id, and both pay methods send
     * it as it stands.
     */
    private PayRequest payRequest = new PayRequest();

    private AristocraticVipAdapter vipAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame plus the BottomInDialog theme; onStart then pins the window to the bottom at
        // full screen width.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomInDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar is dropped here, before the inflated content is attached to the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = inflater.inflate(R.layout.dialog_aristocratic_pay, container);
        waitDialog = UiHelper.getInstance().createWaitDialog(getContext(), getContext().getString(R.string.waitting));
        // Binding fills payAli, payWx and buyvipRecyclerview, which onViewCreated relies on; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager m = getActivity().getWindowManager();
        //設定窗口背景
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //獲取螢幕密度和屏幕尺寸
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        //獲取對話窗的佈局
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Bottom gravity, a width equal to the screen width and a wrapped height turn the window
        // into a full-width sheet whose height follows its content; setAttributes must follow for
        // these values to take effect.
        p.gravity = Gravity.BOTTOM;
        p.width = DensityUtil.getScreenWidth(getActivity());
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //設定對話窗屬性
        dialogWindow.setAttributes(p);
    }
    @Override
    public void onDestroyView() {
        // unbinder stays null if onCreateView never ran, so the check skips unbinding in that
        // case.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears every selection first so a list shown before starts with no item marked;
        // setPayInfo must have been called, or productList is null here.
        for (int i = 0; i < productList.size(); i++) {
            productList.get(i).setSelected(false);
        }

        vipAdapter = new AristocraticVipAdapter(R.layout.item_aristocratic_vip, productList);
        vipAdapter.setOnItemClickListener((adapter, v, position) -> {
            onItemClick(adapter, v, position);
        });
        // Three columns, with vertical scrolling turned off so the grid does not scroll inside the
        // dialog.
        buyvipRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Marks each product whose getRec is true as selected and stores its id; with several
        // recommended, all stay highlighted but the last one's id ends up in payRequest, and with
        // none, no pid is set until the user taps an item.
        for (int i = 0; i < productList.size(); i++) {
            if (productList.get(i).getRec()){
                productList.get(i).setSelected(true);
                payRequest.setPid(productList.get(i).getId());
            }
        }
        // The room id is attached only when the user is in a room whose info and id are both
        // present.
        if (RoomManager.getInstance().isInRoom() && RoomManager.getInstance().getRoomInfo() != null && !TextUtils.isEmpty(RoomManager.getInstance().getRoomInfo().getId())) {
            payRequest.setRoomId(RoomManager.getInstance().getRoomInfo().getId());
        }
        // The adapter is set after the selection pass, so the first layout already shows the
        // recommended items highlighted.
        buyvipRecyclerview.setAdapter(vipAdapter);
    }

    /**
     * Makes the tapped item the only selected one, e.g. tapping position 2 of three items leaves
     * items 0 and 1 unselected, then stores its id as the product to buy and redraws the whole
     * grid.
     */
    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        List<ProductVO> mDatas = vipAdapter.getData();
        for (int i = 0; i < mDatas.size(); i++) {
            if (i == position) {
                mDatas.get(i).setSelected(true);
            } else {
                mDatas.get(i).setSelected(false);
            }
        }
        payRequest.setPid(vipAdapter.getItem(position).getId());
        vipAdapter.notifyDataSetChanged();
    }


    /**
     * Static description of the onViewClicked execution, wrapped into a new join point on every
     * click.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;
    static {
        // Built once when the class loads; the signature strings name onViewClicked with its
        // single View parameter and void return.
        Factory factory = new Factory("AristocraticPayDialog.java", AristocraticPayDialog.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.widget.dialog.AristocraticPayDialog", "android.view.View", "view", "", "void"), 198);
    }

    @OnClick({R.id.pay_ali, R.id.pay_wx})
    public void onViewClicked(View view) {
        // Each click creates a join point carrying this dialog and the tapped view, and
        // checkSingleClick decides with the SingleClickAspect instance whether the click goes on
        // to dispatchClick.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        checkSingleClick(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
    /**
     * Throttle check for the pay buttons: reads the SingleClick annotation on the intercepted
     * method, if present, for its interval and exception ids. An exception thrown inside the check
     * still lets the tap through to dispatchClick.
     */
    private static final void checkSingleClick(AristocraticPayDialog aristocraticPayDialog, View view, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            int i;
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            // method may be null, in which case every annotation lookup is skipped and the default
            // value stays.
            boolean hasAnnotation = method != null && method.isAnnotationPresent(SingleClick.class);
            // Default value passed to canClick when the method carries no SingleClick annotation.
            int value = 500;
            if (hasAnnotation) {
                value = method.getAnnotation(SingleClick.class).value();
            }
            // Looks for a View among the intercepted call's arguments; for onViewClicked that is
            // the tapped button.
            View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (hasAnnotation) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    // Ids listed in except bypass throttling: the click time is still recorded,
                    // then the click is dispatched at once.
                    for (int exceptId : annotation.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            dispatchClick(aristocraticPayDialog, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    // The same bypass for ids given by resource name, resolved in the clicked
                    // view's package at click time; a name that does not resolve yields 0 and
                    // matches no real id.
                    String[] exceptIdName = annotation.exceptIdName();
                    Resources resources = clickedView.getResources();
                    int length = exceptIdName.length;
                    for (i = 0; i < length; i++) {
                        if (resources.getIdentifier(exceptIdName[i], "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            dispatchClick(aristocraticPayDialog, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // Normal path: dispatch only if canClick allows it for this value, recording the
                // time so the next tap is measured from now.
                if (aspect.canClick(value)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    dispatchClick(aristocraticPayDialog, view, proceedingJoinPoint);
                    return;
                }
            }
            // Also reached when no View was found among the arguments; throttling then applies
            // with the same value but without the exception lists.
            if (aspect.canClick(value)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                dispatchClick(aristocraticPayDialog, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            dispatchClick(aristocraticPayDialog, view, proceedingJoinPoint);
        }
    }

    /**
     * Routes by view id: pay_ali goes to payAlipay and pay_wx to payWeixin, both with the dialog's
     * shared payRequest; other ids do nothing.
     */
    private static final void dispatchClick(AristocraticPayDialog dialog, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.pay_ali:
                dialog.payAlipay(dialog.payRequest);
                break;
            case R.id.pay_wx:
                dialog.payWeixin(dialog.payRequest);
                break;
        }
    }

    /**
     * Stores the caller's list reference itself, so the selection flags set later land on the
     * caller's ProductVO objects; must run before the view is created.
     */
    public void setPayInfo(PayEntry payEntry, List<ProductVO> productVOs) {
        productList = productVOs;
        payRequest.setPayEntry(payEntry);
    }

    /**
     * Requests a WeChat order for payRequest; onSubscribe shows the wait dialog and onError hides
     * it after a toast with the server message, while a result goes to handleWxResult.
     */
    public void payWeixin(PayRequest payRequest) {

        api.wxpay(payRequest).compose(MainScheduler.ioToMain())
                .subscribe(new ApiObserver<WeixinPayResult>() {
                    @Override
                    public void onNext(WeixinPayResult weixinPayResult) {
                        handleWxResult(weixinPayResult);
                    }

                    @Override
                    public void onError(ApiException e) {
                        UiHelper.getToast().showToast(getActivity(), e.getErrorMessage());
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        waitDialog.show();
                    }

                    public void handleWxResult(WeixinPayResult result) {
                        // Closes both this dialog and the wait dialog before routing, whatever the
                        // pay type.
                        dismissAllowingStateLoss();
                        waitDialog.dismiss();
                        // Plugin payment comes first: when the server says a plugin app is needed,
                        // the pay type is not looked at.
                        if (result.isNeedPlugin()) {
                            // 需要插件支付
                            handlePluginResult(payRequest, result);
                        } else {
                            // Each pay type hands the server's data to a different launcher; a
                            // type with no case here does nothing more once the dialogs are
                            // closed.
                            switch (result.getAlipayType()) {
                                case WX_APP:

                                    // info holds JSON for WXPayBean; the WeChat API is initialised
                                    // with its appid before the payment call.
                                    WXPayBean wxPayBean = new Gson().fromJson(result.getInfo(), WXPayBean.class);
                                    WxApiHelper.getInstance().init(getActivity(), wxPayBean.getAppid());
                                    PayManager.getInstance().payWithWeChat(getActivity(), wxPayBean);
                                    break;
                                case WX_APP_CLIENT:
                                    // The server supplies a target URL and an XML order body,
                                    // which postWxXml sends straight to that URL.
                                    postWxXml(result.getWxUrl(), result.getXml());
                                    break;
                                case WX_MINIAPP:
                                    WXPayMiniProgramBean miniProgramBean = new Gson().fromJson(result.getInfo(), WXPayMiniProgramBean.class);
                                    WxApiHelper.getInstance().init(getActivity(), miniProgramBean.getAppId());
                                    PayManager.getInstance().launchWeChatMiniProgram(getActivity(), miniProgramBean);
                                    break;
                                case WX_H5:
                                    // Saves the server's referer under the key referer before
                                    // opening the pay page in the in-app browser.
                                    SharedPrefsHelper.getInstance().put("referer", result.getReferer());
                                    ActivityRouter.openBrowser(getActivity(), getActivity().getString(R.string.pay), result.getInfo(), true);
                                    dismissAllowingStateLoss();
                                    break;
                                case WX_SAND_PAY:
                                case WX_SAND_ZQ_PAY:
                                    // Both sand pay types open the same pay activity with the
                                    // result's sand info.
                                    PayManager.getInstance().openPayActivity(getActivity(), result.getSandInfo());
                                    break;
                                case HIPPO_PAY:
                                    PayManager.getInstance().openPayActivityWithType(getActivity(),result.getInfo(),"hemazhifu");
                                    break;
                                case WX_MINIAPP_SUMA:
                                case WX_SHOUXINYI_PAY:
                                    PayManager.getInstance().launchMiniProgramFromParams(getContext(), result.getInfo());
                                    break;
                                case WX_CHAOMI_PAY:
                                    PayManager.getInstance().launchMiniProgramFromOrder(getActivity(), result.getInfo());
                                    break;
                                case WX_MINIAPP3:
                                    // The SDK order's appPayRequest is serialised to JSON with the
                                    // shared Gson before being passed to payWithUms.
                                    PayManager.getInstance().payWithUms(getActivity(), "01", JsonHelper.getInstance().getGson().toJson(result.getSdkOrderResp().getAppPayRequest()), new PayCallback() {
                                        @Override
                                        public void onSuccess(String s) {

                                        }

                                        @Override
                                        public void onFailure(String s) {

                                        }
                                    });
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Counts plugin download failures for this dialog instance; onError retries while the count is
     * at most 5.
     */
    private int downloadRetryCount = 0;

    /**
     * Acts on the plugin's install state: launch it when current, otherwise open pluginUrl
     * directly for isPlugin2 requests or ask the user first and then download the APK.
     */
    private void handlePluginResult(PayRequest payRequest, WeixinPayResult result) {
        switch (checkPluginState(result)) {
            case NORMAL:
                // An exception from launchPlugin, such as no activity matching the plugin
                // component, is only printed and not shown to the user.
                try {
                    launchPlugin(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case NOT_INSTALL:
                if (payRequest.isPlugin2()) {
                    ActivityRouter.openViewIntent(getActivity(), result.getPluginUrl());
                } else {
                    UiHelper.getInstance().showConfirmDialog(getActivity(), getActivity().getString(R.string.hint), result.getPluginInstallTips(), getActivity().getString(R.string.install), view -> {
                        installPlugin(result, view);
                    });
                }
                break;
            case NEED_UPDATE:
                if (payRequest.isPlugin2()) {
                    ActivityRouter.openViewIntent(getActivity(), result.getPluginUrl());
                } else {
                    UiHelper.getInstance().showConfirmDialog(getActivity(), getActivity().getString(R.string.hint), result.getPluginInstallTips(), getActivity().getString(R.string.install), view -> {
                        updatePlugin(result, view);
                    });
                }
                break;
        }
    }

    /**
     * Install and update take the same path: download the APK from pluginUrl and hand it to the
     * installer.
     */
    private void installPlugin(WeixinPayResult aliPayResult, View v) {
        downloadPlugin(aliPayResult.getPluginUrl());
    }

    private void updatePlugin(WeixinPayResult aliPayResult, View v) {
        downloadPlugin(aliPayResult.getPluginUrl());

    }

    /**
     * Starts the plugin's activity by explicit component, telling it which package and activity
     * (PluginPayEntryActivity) to return to, and passes the payment data as the string form of a
     * PayInfo marked WEIXIN.
     */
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

    /**
     * Downloads to a fixed plugin.apk path, deleting any earlier file first so an old or partial
     * APK is not reused; on finish it installs, on error it may retry.
     */
    public void downloadPlugin(String url) {
        FragmentActivity activity = getActivity();
        String pluginFilePath = FileUtil.getFilePath(activity, "plugin.apk");
        File pluginFile = new File(pluginFilePath);
        if (pluginFile.exists()) {
            pluginFile.delete();
        }
        // The wait dialog is shown through the main thread poster, since this method is also
        // re-entered from the download error callback.
        MainThreadPoster.getInstance().post(() -> {
            showWaitDialog();
        });
        DownloadManager downloadManager = DownloadManager.getInstance();
        downloadManager.download(url, pluginFile, new DownloadManager.DownloadCallback() {
            @Override
            public void onProgress(long finished, int progress) {

            }

            @Override
            public void onFinish(String file) {
                MainThreadPoster.getInstance().post(() -> {
                    hideWaitDialog();
                });
                // Installs from the path the download reports, together with the plugin directory.
                AppUtil.installApk(getActivity(), AppFileUtils.getPluginDir(), new File(file));
            }

            @Override
            public void onStart() {
                com.orhanobut.logger.Logger.d("download plugin file start");
            }

            @Override
            public void onError() {
                UiHelper.getToast().showToast(getActivity(), "Plugin Download Error...");
                // With the count starting at 0, failures 1 through 5 each start a new download,
                // giving up to six attempts in all; after the sixth failure only the error toast
                // appears.
                downloadRetryCount++;
                if (downloadRetryCount <= 5) {
                    downloadPlugin(url);
                }
            }
        });
    }

    private void showWaitDialog() {
        waitDialog.show();
    }

    private void hideWaitDialog() {
        waitDialog.dismiss();
    }

    /**
     * Compares the installed version code with the one the server requires, e.g. installed 3
     * against required 4 gives NEED_UPDATE, 4 or more gives NORMAL, and a missing package gives
     * NOT_INSTALL.
     */
    private PluginState checkPluginState(WeixinPayResult result) {
        FragmentActivity activity = getActivity();
        if (AppUtil.isAppInstalled(activity, result.getPluginPkgName())) {
            long installedVersionCode = AppUtil.getAppVersionCode(activity, result.getPluginPkgName());
            if (installedVersionCode < result.getPluginVersionCode()) {
                return PluginState.NEED_UPDATE;
            } else {
                return PluginState.NORMAL;
            }
        } else {
            return PluginState.NOT_INSTALL;
        }
    }

    /**
     * Posts the XML order to url asynchronously through OkHttp; errors and parsing are passed back
     * to the main thread.
     */
    private void postWxXml(String url, String xml) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // Raw XML body sent as text/xml in UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/xml;charset=utf-8"), xml);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MainThreadPoster.getInstance().post(() -> {
                    showError(e);
                });
            }

            private void showError(IOException e) {
                UiHelper.getToast().showToast(getActivity(), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Buffers the whole body on the network thread so parseWxResponse, which runs
                    // on the main thread, reads it from memory; an IOException here shows a toast
                    // and skips parsing.
                    response.body().source().request(Long.MAX_VALUE);
                } catch (IOException e) {
                    MainThreadPoster.getInstance().post(() -> {
                        showError(e);
                    });
                    return;
                }
                MainThreadPoster.getInstance().post(() -> {
                    parseWxResponse(response, xml);
                });
            }

            private void parseWxResponse(Response response, String xml) {
                // A response outside the successful range only shows its HTTP message.
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        com.orhanobut.logger.Logger.i("response.code()==" + response.code());
                        com.orhanobut.logger.Logger.i("xml result--->" + result);
                        // Converts the XML reply to JSON so Gson can map it onto WxPayXmlResBean.
                        fr.arnaudguyon.xmltojsonlib.XmlToJson jsonObject = new fr.arnaudguyon.xmltojsonlib.XmlToJson.Builder(result).build();
                        com.orhanobut.logger.Logger.i("json result--->" + jsonObject.toString());
                        WxPayXmlResBean wxResponseXmlBean = new Gson().fromJson(jsonObject.toString(), WxPayXmlResBean.class);
                        // Only a result_code of SUCCESS goes on; any other reply shows its
                        // return_msg.
                        if (TextUtils.equals(wxResponseXmlBean.getXml().getResult_code(), "SUCCESS")) {
                            // The order number is read back from the XML this dialog sent,
                            // converted the same way.
                            fr.arnaudguyon.xmltojsonlib.XmlToJson requestJsonObj = new fr.arnaudguyon.xmltojsonlib.XmlToJson.Builder(xml).build();
                            com.orhanobut.logger.Logger.i("json result--->" + requestJsonObj.toString());
                            WxPayXmlRequestBean wxRequestXmlBean = new Gson().fromJson(requestJsonObj.toString(), WxPayXmlRequestBean.class);
                            // Builds the report of the prepared order: prepay id from the reply,
                            // trade type APP, order number from the request, a fixed package name
                            // and this app's signature.
                            WxPayAppClientResult appClientResult = new WxPayAppClientResult();
                            appClientResult.setPrepayId(wxResponseXmlBean.getXml().getPrepay_id());
                            appClientResult.setTradeType("APP");
                            appClientResult.setOrderId(wxRequestXmlBean.getXml().getOut_trade_no());
                            appClientResult.setPkgName("com.example.payclient");
                            appClientResult.setPkgSign(AppUtil.getSign(UiHelper.getAppContext()));

                            // The server's answer carries a WXPayBean in info; it is launched on
                            // AppManager's current activity, since this dialog was already
                            // dismissed in handleWxResult.
                            api.wxPayAppClientResult(appClientResult).compose(MainScheduler.ioToMain())
                                    .subscribe(new ApiObserver<WeixinPayResult>() {
                                        @Override
                                        public void onNext(WeixinPayResult weixinPayResult) {
                                            handleWxPayResult(weixinPayResult);
                                        }

                                        @Override
                                        public void onError(ApiException e) {
                                            UiHelper.getToast().showToast(getActivity(), e.getErrorMessage());
                                        }

                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        public void handleWxPayResult(WeixinPayResult result) {
                                            WXPayBean wxPayBean = new Gson().fromJson(result.getInfo(), WXPayBean.class);
                                            WxApiHelper.getInstance().init(AppManager.getInstance().currentActivity(), wxPayBean.getAppid());
                                            PayManager.getInstance().payWithWeChat(AppManager.getInstance().currentActivity(), wxPayBean);
                                        }
                                    });
                        } else {
                            UiHelper.getToast().showToast(getActivity(), wxResponseXmlBean.getXml().getReturn_msg());
                        }
                    } catch (IOException e) {
                        UiHelper.getToast().showToast(getActivity(), e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    UiHelper.getToast().showToast(getActivity(), "" + response.message());
                }
            }
        });
    }

    /**
     * Requests an Alipay order for payRequest with the same wait-dialog handling as payWeixin;
     * unlike it, this dialog stays open for the app SDK and Aibei types and closes for the browser
     * and life types.
     */
    public void payAlipay(PayRequest payRequest) {
        api.alipay(payRequest).compose(MainScheduler.ioToMain())
                .subscribe(new ApiObserver<AlipayResult>() {
                    @Override
                    public void onError(ApiException e) {
                        UiHelper.getToast().showToast(getActivity(), e.getErrorMessage());
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onNext(AlipayResult payInfo) {
                        handleAliResult(payInfo);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        waitDialog.show();
                    }

                    public void handleAliResult(AlipayResult aliPayResult) {

                        waitDialog.dismiss();
                        switch (aliPayResult.getAlipayType()) {
                            case ALIPAY_APP:
                                // Hands the order string to the Alipay SDK; the result map comes
                                // back through handleAlipayResult.
                                payAlipayOrder(aliPayResult.getPayDetail());
                                break;
                            case ALIPAY_H5:
                                ActivityRouter.openBrowser(getActivity(), getActivity().getString(R.string.pay), aliPayResult.getPayDetail(), true);
                                dismissAllowingStateLoss();
                                break;
                            case ALIPAY_LIFE:
                                PayManager.getInstance().openAlipayLife(getActivity(), aliPayResult.getPayDetail());
                                dismissAllowingStateLoss();
                                break;
                            case ALIPAY_AIBEI:
                                startAibeiPay(aliPayResult);
                                break;
                            case ALIPAY_HUICHAO:
                                ActivityRouter.openBrowser(getActivity(), getActivity().getString(R.string.pay), aliPayResult.getPayDetail(), true);
                                dismissAllowingStateLoss();
                                break;
                        }
                    }
                });
    }

    /**
     * Initialises FenteNix with the Aibei app id, then starts payment with a query string built
     * from the result's trans id and app id, e.g. transid=T1&appid=A1.
     */
    private void startAibeiPay(AlipayResult alipayResult) {
        FenteNix.init(AppManager.getInstance().currentActivity(), alipayResult.getAbAppid(), null);
        String transInfoTemplate = "transid=%s&appid=%s";
        String transInfo = String.format(transInfoTemplate, alipayResult.getAbTransid(), alipayResult.getAbAppid());
        FenteNix.startPay(AppManager.getInstance().currentActivity(), transInfo, 401, (i, s, s1) -> {
            onAibeiPayResult(i, s, s1);
        });
    }

    /**
     * A code of 0 counts as success and posts PaySuccessEvent; any other code shows the failure
     * toast and dismisses the shared loading indicator.
     */
    private void onAibeiPayResult(int i, String msg, String extra) {
        if (i == 0) {
            // 支付成功逻辑
            UiHelper.getToast().showToast(getActivity(), R.string.pay_success);
            EventBus.post(new PaySuccessEvent());
        } else {
            // 支付失败逻辑
            UiHelper.getToast().showToast(getActivity(), getActivity().getString(R.string.pay_fail));
            UiHelper.getLoadingHelper().dismissLoading(getActivity());
        }
    }


    /**
     * AppManager's current activity, rather than this fragment's, is the host activity given to
     * the SDK.
     */
    private void payAlipayOrder(String info) {
        PayManager.getInstance().runAlipay(AppManager.getInstance().currentActivity(), info, map -> {
            handleAlipayResult(map);
        });
    }

    /**
     * Maps the status string: 9000 shows success, posts PaySuccessEvent and closes this dialog;
     * 8000 or 6004 shows the pending message and leaves the dialog open; anything else, a null
     * status included, shows failure.
     */
    @SuppressWarnings("unchecked")
    private void handleAlipayResult(Map map) throws Exception {

        PayResult payResult = new PayResult(map);
        String resultStatus = payResult.getResultStatus();

        if (TextUtils.equals(resultStatus, "9000")) {
            UiHelper.getToast().showToast(getActivity(), R.string.pay_success);
            EventBus.post(new PaySuccessEvent());
            dismissAllowingStateLoss();
        } else if (TextUtils.equals(resultStatus, "8000")||TextUtils.equals(resultStatus, "6004")) {
            UiHelper.getToast().showToast(getActivity(), getActivity().getString(R.string.pay_inhand));
            UiHelper.getLoadingHelper().dismissLoading(getActivity());
        } else {
            UiHelper.getToast().showToast(getActivity(), getActivity().getString(R.string.pay_fail));
        }
    }

}
