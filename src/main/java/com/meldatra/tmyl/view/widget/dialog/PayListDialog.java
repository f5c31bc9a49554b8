/*
 * The constructor inflates the layout, binds the views with ButterKnife, shows the coin balance (0
 * with no current user), selects WeChat, and anchors the window full-width at the bottom.
 * setPayEntry then loads the products into a three-column grid. Tapping a product marks it alone
 * as hot. onViewClicked switches the pay method, or on confirm builds a PayRequest from the hot
 * product, the entry, the coupon and the current user. The request goes to wxpay or alipay, and
 * each success dismisses the dialog before starting the app payment or opening the returned page
 * in a browser.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.comm.lib.bus.EventBus;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.google.gson.Gson;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.other.PayResult;
import com.meldatra.tmyl.bean.other.WXPayBean;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.ListCoinsRequest;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;
import com.meldatra.tmyl.bean.vo.CoinProductVO;
import com.meldatra.tmyl.comm.PayManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.WxApiHelper;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.PayListDialogAdapter;
import com.meldatra.tmyl.view.widget.BTextView;

import io.reactivex.disposables.Disposable;

/**
 * Bottom panel to top up in place: the balance and the coin products of the entry point it was
 * opened from (the first-recharge pack marked for accounts that never paid). The tapped product is
 * the highlighted one; confirm makes its order with WeChat or Alipay and hands it to that payment.
 */
public class PayListDialog extends Dialog {

    /**
     * Filled by ButterKnife.bind in the constructor, which is why these view fields are not
     * private. They are null until that call.
     */
    TextView payListBalance;
    RecyclerView payList;
    TextView dialogPayWechat;
    TextView dialogPayAlipay;
    BTextView dialogPayConfirm;
    /**
     * Set only through setPayEntry and copied into every PayRequest, so it is null until that
     * call.
     */
    private PayEntry payEntry;
    /**
     * One Retrofit service shared by the product load and both payment calls.
     */
    private final SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
    /**
     * Holds the products, and the one whose hot flag is set is the one confirm buys.
     */
    private final PayListDialogAdapter adapter = new PayListDialogAdapter(R.layout.item_pay_list_dialog);

    public PayListDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_list, null);
        setContentView(view);
        // Must come before any use of the view fields below, which are null until bound.
        ButterKnife.bind(this, view);
        payListBalance.setText(String.valueOf(UserManager.getCurrentUser() == null ? 0 : UserManager.getCurrentUser().getCoins()));
        // WeChat starts selected, so confirm pays with WeChat unless Alipay is tapped.
        dialogPayWechat.setSelected(true);
        payList.setLayoutManager(new GridLayoutManager(context, 3));
        payList.setAdapter(adapter);
        // Sets hot on the tapped item and clears it on every other, so at most one product stays
        // highlighted. For example, tapping position 2 of 6 leaves only item 2 hot.
        // notifyDataSetChanged redraws all rows because any flag may have changed.
        adapter.setOnItemClickListener((a, v, position) -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getItem(i).setHot(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        // Anchors the window to the bottom of the screen at full width.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    /**
     * Passed unchanged into the PayRequest, and stays null unless setCouponId is called.
     */
    private String couponId;

    /** The coupon the order takes off its price, or null. */
    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /** The entry point also picks the products: they are loaded for it. */
    public void setPayEntry(PayEntry payEntry) {
        // Each call starts a fresh load. A failure shows the server message and dismisses the
        // dialog.
        this.payEntry = payEntry;
        api.getCoinsList(new ListCoinsRequest(payEntry))
                .compose(MainScheduler.applySchedulers())
                .subscribe(new ApiObserver<ListCoinsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ListCoinsResponse response) {
                        // Replaces the whole list, which also replaces the hot flags that confirm
                        // reads.
                        adapter.setList(response.getList());
                    }

                    @Override
                    public void onError(ApiException e) {
                        UiHelper.getToastHelper().showText(getContext(), e.getErrorMessage());
                        dismiss();
                    }
                });
    }

    public void onViewClicked(View view) {
        // Compares view ids, so only the two pay method views and the confirm button do anything.
        // Any other id falls through the switch.
        switch (view.getId()) {
            case R.id.dialog_pay_wechat:
            case R.id.dialog_pay_alipay:
                // Only the tapped one of the two ends up selected.
                dialogPayWechat.setSelected(view.getId() == R.id.dialog_pay_wechat);
                dialogPayAlipay.setSelected(view.getId() == R.id.dialog_pay_alipay);
                break;
            case R.id.dialog_pay_confirm:
                CoinProductVO product = null;
                // Keeps the last hot item seen. With the click listener above at most one is hot,
                // and the result is null when no product was tapped.
                for (CoinProductVO item : adapter.getData()) {
                    product = item.isHot() ? item : product;
                }
                // With no hot product, a toast asks for a product to be chosen first and no
                // request is sent.
                if (product == null) {
                    UiHelper.getToastHelper().showText(getContext(), "请先选择要购买的钻石");
                    return;
                }
                PayRequest request = new PayRequest();
                request.setPayEntry(payEntry);
                request.setPid(product.getId());
                request.setCouponId(couponId);
                // The uid, phone and charge version all come from the user UserManager holds at
                // confirm time.
                request.setUid(UserManager.getInstance().getUser().getId());
                request.setTargetTel(UserManager.getInstance().getUser().getMobile());
                request.setChargeVersion(UserManager.getInstance().getUser().getChargeVersion());
                // The selection flags set by the method switch decide the channel, and Alipay is
                // used whenever WeChat is not selected.
                if (dialogPayWechat.isSelected()) {
                    payWithWechat(request);
                } else {
                    payWithAlipay(request);
                }
                break;
        }
    }

    private Activity getActivity() {
        // Falls back to the top activity when the dialog has no owner activity, so the payment and
        // browser calls still get an activity.
        return getOwnerActivity() != null ? getOwnerActivity() : UiHelper.getTopActivity();
    }

    private void payWithWechat(PayRequest request) {
        api.wxpay(request)
                .compose(MainScheduler.applySchedulers())
                .subscribe(new ApiObserver<WeixinPayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WeixinPayResult result) {
                        // The dialog is dismissed only on success. On error it stays open for
                        // another try.
                        dismiss();
                        if (result.getAlipayType() == WeixinPayResult.WxPayType.WX_APP) {
                            // For the app payment, info holds JSON that is parsed into WXPayBean.
                            // Its appid initialises the WeChat API before payWithWeChat is called.
                            WXPayBean bean = new Gson().fromJson(result.getInfo(), WXPayBean.class);
                            WxApiHelper.getInstance().init(getActivity(), bean.getAppid());
                            PayManager.getInstance().payWithWeChat(getActivity(), bean);
                        } else {
                            // Any other type opens info as a page in a browser titled with
                            // R.string.pay.
                            ActivityRouter.openBrowser(getActivity(), getContext().getString(R.string.pay), result.getInfo(), true);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        UiHelper.getToastHelper().showText(getContext(), e.getErrorMessage());
                    }
                });
    }

    private void payWithAlipay(PayRequest request) {
        api.alipay(request)
                .compose(MainScheduler.applySchedulers())
                .subscribe(new ApiObserver<AlipayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AlipayResult result) {
                        // As with WeChat, the dialog closes only when the order was created.
                        dismiss();
                        if (result.getAlipayType() == AlipayResult.AlipayType.ALIPAY_APP) {
                            // Taken once before the asynchronous callback, so the toast uses the
                            // same activity the payment started from.
                            Activity activity = getActivity();
                            PayManager.getInstance().payWithAlipay(activity, result.getPayDetail(), map -> {
                                // The result map is read through PayResult. Only a status equal to
                                // "9000" counts as paid, and any other status, including none,
                                // shows the failure text.
                                boolean paid = TextUtils.equals(new PayResult(map).getResultStatus(), "9000");
                                UiHelper.getToastHelper().showText(activity, activity.getString(paid ? R.string.pay_success : R.string.pay_fail));
                                if (paid) {
                                    // Only a paid result posts PaySuccessEvent on the event bus. A
                                    // failed result posts nothing.
                                    EventBus.post(new PaySuccessEvent());
                                }
                            });
                        } else {
                            // Other types open the pay detail as a page, as in the WeChat branch.
                            ActivityRouter.openBrowser(getActivity(), getContext().getString(R.string.pay), result.getPayDetail(), true);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Shows the server message, and the dialog stays open.
                        UiHelper.getToastHelper().showText(getContext(), e.getErrorMessage());
                    }
                });
    }
}
