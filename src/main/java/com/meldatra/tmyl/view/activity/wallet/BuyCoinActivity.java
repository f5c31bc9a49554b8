/*
 * Shows a three-column grid of coin products, lets the user pick a product and a payment channel,
 * and sends a pay request through the presenter. initView copies the pay entry and optional coupon
 * id from the launch extras into a single reused payRequest, then asks the presenter to load the
 * product list. The presenter reports back through the PayContract.View callbacks, which drive the
 * loading/retry wrapper, the progress dialog and toasts. After a load, each hot product sets up
 * the channel views. The chosen channel is held only in the selected state of those views, and the
 * pay click reads it to set the request flags and pick the presenter call. Any PaySuccessEvent on
 * the bus, including the one this screen posts, closes the activity.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.app.AppManager;
import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.MainThreadPoster;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.PayEnums;
import com.meldatra.tmyl.bean.emums.RecordDetailType;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;
import com.meldatra.tmyl.bean.vo.CoinProductVO;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.PayContract;
import com.meldatra.tmyl.data.AuthStatusManager;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.presenter.PayPresenter;
import com.meldatra.tmyl.view.adapter.BuyCoinAdapter;
import com.meldatra.tmyl.view.widget.BTextView;

/**
 * Acts both as the grid's item-click listener and as the view that PayPresenter calls back into
 * for loading, paying and plugin download events.
 */
public class BuyCoinActivity extends BaseActivity implements com.chad.library.adapter.base.listener.OnItemClickListener, PayContract.View {

    @BindView(R.id.buycoin_bottomview)
    LinearLayout buycoinBottomview;
    @BindView(R.id.buycoin_recyclerview)
    RecyclerView buycoinRecyclerview;
    @BindView(R.id.buycoin_pay)
    TextView buycoinPay;
    @BindView(R.id.pay_list_balance)
    BTextView payListBalance;
    @BindView(R.id.buycoin_des)
    TextView buycoinDes;
    @BindView(R.id.buycoin_wechat)
    TextView buycoinWechat;
    @BindView(R.id.buycoin_wechat_plugin)
    TextView buycoinWechatPlugin;
    @BindView(R.id.buycoin_alipay)
    TextView buycoinAlipay;
    @BindView(R.id.buycoin_alipay_bak)
    TextView buycoinAlipayBak;
    @BindView(R.id.buycoin_amount)
    TextView buycoinAmount;
    @BindView(R.id.buycoin_wechat_plugin2)
    TextView buycoinWechatPlugin2;
    @BindView(R.id.buycoin_union)
    TextView buycoinUnion;
    @BindView(R.id.diamondDetails)
    TextView diamondDetails;
    /**
     * Stays null until the product list first loads successfully, so code that reads it must run
     * after onLoadCoinsSuccess.
     */
    private BuyCoinAdapter coinAdapter;
    private PayEntry payEntry;
    private LoadingAndRetryManager loadingDialog;
    /**
     * Created once and reused for every pay click, so each pay branch sets all three channel flags
     * again rather than relying on their earlier values.
     */
    private PayRequest payRequest = new PayRequest();

    @Override
    public BasePresenter initPresenter() {
        // Delegates to the public createPresenter, so overriding that method changes which
        // presenter the base activity holds.
        return createPresenter();
    }

    public PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public void initView(Bundle bundle) {
        initStatusBar();
        initTitleBar();
        // Needs the intent to carry extras; both start overloads always put a bundle, so launching
        // through them meets this.
        payEntry = (PayEntry) getIntent().getExtras().getSerializable("pay_entity");
        payRequest.setPayEntry(payEntry);
        // Null when the screen was opened through the two-argument start, which passes no coupon.
        payRequest.setCouponId(getIntent().getExtras().getString("coupon_id"));
        // The wrapper swaps the content between loading, error and content states; tapping its
        // retry view reloads the list with the same pay entry.
        loadingDialog = LoadingAndRetryManager.wrap(this, new LoadingAndRetryCallback() {
            private void retryLoad(View view) {
                ((PayPresenter) presenter).loadCoinsList(payEntry);
            }

            @Override
            public void bindRetryView(View view) {
                view.setOnClickListener(view1 -> retryLoad(view1));
            }
        });
        ((PayPresenter) presenter).loadCoinsList(payEntry);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume, so a balance changed on another screen shows up on return; it
        // needs a logged-in user whose wallet is set.
        payListBalance.setText(UserManager.getInstance().getUser().getWallet().getCoins() + "");
    }

    @Override
    protected void registerEvents() {
        // Closes this screen on any pay success, whether the payment finished here or in the
        // dialog opened by onItemClick.
        EventBus.subscribe(this, PaySuccessEvent.class, event -> {
            finish();
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // A tap in the grid does not change the selection here; it opens the pay dialog for that
        // product, passing the coupon id read again from the extras.
        CoinProductVO vo = (CoinProductVO) adapter.getData().get(i);
        UiHelper.getInstance().showPayDialog(getActivity(), payEntry, vo, getIntent().getExtras().getString("coupon_id"));

    }

    @Override
    public void onLoadCoinsStart() {
        loadingDialog.showLoading();
    }

    @Override
    public void onLoadCoinsFailed(String msg) {
        // Shows the wrapper's error view, whose retry click reloads the list, and toasts the
        // presenter's message.
        loadingDialog.showError();
        UiHelper.toast().showToast(this, msg);
    }

    @Override
    public void onLoadCoinsSuccess(ListCoinsResponse listCoinsResponse) {
        loadingDialog.showContent();
        // A new adapter is built on every successful load, so a retry after an error replaces the
        // grid rather than appending to it.
        coinAdapter = createAdapter(listCoinsResponse);
        coinAdapter.setOnItemClickListener(this);
        buycoinRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        buycoinRecyclerview.setAdapter(coinAdapter);
        // The server tip is rendered as HTML, so tags in it show as styled text.
        buycoinDes.setText(Html.fromHtml(listCoinsResponse.getTip()));
        // Every hot product runs updateCoinView, and each call first clears all selections, so the
        // last hot product in list order wins. For example, with hot items at positions 1 and 4,
        // only position 4 ends up selected and drives the channel views. With no hot item, nothing
        // is selected and the channel views keep their layout state.
        for (CoinProductVO vo : listCoinsResponse.getList()) {
            if (vo.isHot()) {
                updateCoinView(vo);
            }
        }
    }

    /**
     * Public like createPresenter, so a subclass can supply its own adapter for the same item
     * layout.
     */
    public BuyCoinAdapter createAdapter(ListCoinsResponse response) {
        return new BuyCoinAdapter(R.layout.item_buycoin, response.getList());
    }

    private void updateCoinView(CoinProductVO vo) {
        // Keeps at most one product marked as selected across the adapter's data before the given
        // one is marked.
        for (CoinProductVO vo_ : coinAdapter.getData()) {
            vo_.setSelect(false);
        }
        vo.setSelect(true);
        if (coinAdapter != null) {
            // A null pay type clears any channel the user chose earlier for the previous product.
            coinAdapter.setPayType(null);
        }
        // The wechat view is detached first because addView refuses a child that still has a
        // parent. The index 4 counts the parent's children after removal, so the parent must still
        // hold at least four of them.
        ViewGroup parent = (ViewGroup) buycoinWechat.getParent();
        parent.removeView(buycoinWechat);
        if (vo.isWxPluginOnTop()) {
            parent.addView(buycoinWechat, 4);
        } else {
            parent.addView(buycoinWechat, 0);
        }

        // Each channel's visibility comes from the product's own flags, and one plugin flag
        // governs both plugin views.
        buycoinWechat.setVisibility(vo.isShowWX() ? View.VISIBLE : View.GONE);
        buycoinWechatPlugin.setVisibility(vo.isShowWXPlugin() ? View.VISIBLE : View.GONE);
        buycoinWechatPlugin2.setVisibility(vo.isShowWXPlugin() ? View.VISIBLE : View.GONE);
        buycoinAlipay.setVisibility(vo.isShowAliPay() ? View.VISIBLE : View.GONE);
        buycoinAlipayBak.setVisibility(vo.isShowAliPayBak() ? View.VISIBLE : View.GONE);
        buycoinUnion.setVisibility(vo.isShowUnionPay() ? View.VISIBLE : View.GONE);

        // Each label is the channel name plus, only when a description exists, a space and the
        // description in parentheses inside a font colour tag. For example, name "A" with an empty
        // description gives "A", and with description "fast" it gives "A" followed by the tagged
        // "(fast)". The plugin labels add "1" or "2" straight after the shared plugin name.
        String wx = vo.getWxName() + (TextUtils.isEmpty(vo.getWxDesc()) ? "" : " <font color='#f2484d'>(" + vo.getWxDesc() + ")</font>");
        String wxPlugin = vo.getWxPluginName() + "1" + (TextUtils.isEmpty(vo.getWxPluginDesc()) ? "" : " <font color='#f2484d'>(" + vo.getWxPluginDesc() + ")</font>");
        String wxPlugin2 =vo.getWxPluginName() + "2" + (TextUtils.isEmpty(vo.getWxPluginDesc()) ? "" : " <font color='#f2484d'>(" + vo.getWxPluginDesc() + ")</font>");
        String ali = vo.getAlipayName() + (TextUtils.isEmpty(vo.getAliPayDesc()) ? "" : " <font color='#f2484d'>(" + vo.getAliPayDesc() + ")</font>");
        String aliBak = vo.getAlipayBakName() + (TextUtils.isEmpty(vo.getAliPayBakDesc()) ? "" : " <font color='#f2484d'>(" + vo.getAliPayBakDesc() + ")</font>");
        String union = vo.getUnionName() + (TextUtils.isEmpty(vo.getUnionPayDesc()) ? "" : " <font color='#f2484d'>(" + vo.getUnionPayDesc() + ")</font>");
        buycoinWechat.setText(Html.fromHtml(wx));
        buycoinWechatPlugin.setText(Html.fromHtml(wxPlugin));
        buycoinWechatPlugin2.setText(Html.fromHtml(wxPlugin2));
        buycoinAlipay.setText(Html.fromHtml(ali));
        buycoinAlipayBak.setText(Html.fromHtml(aliBak));
        buycoinUnion.setText(Html.fromHtml(union));

        String amount = null;
        // Applies the product's default channel: it marks exactly one channel view selected and
        // takes the amount from that channel's price. Both plugin defaults select
        // buycoinWechatPlugin and use the plugin price.
        switch (vo.getDefaultSelectPayType()) {
            case WX_PAY: {
                amount = vo.getPrice();
                buycoinWechat.setSelected(true);
                buycoinWechatPlugin.setSelected(false);
                buycoinWechatPlugin2.setSelected(false);
                buycoinAlipay.setSelected(false);
                buycoinAlipayBak.setSelected(false);
                buycoinUnion.setSelected(false);
                break;
            }
            case WX_PLUGIN_PAY:
            case WX_PLUGIN_PAY2: {
                amount = vo.getWxPluginPrice();
                buycoinWechat.setSelected(false);
                buycoinWechatPlugin.setSelected(true);
                buycoinWechatPlugin2.setSelected(false);
                buycoinAlipay.setSelected(false);
                buycoinAlipayBak.setSelected(false);
                buycoinUnion.setSelected(false);
                break;
            }
            case ALI_PAY: {
                amount = vo.getAliPayPrice();
                buycoinWechat.setSelected(false);
                buycoinWechatPlugin.setSelected(false);
                buycoinWechatPlugin2.setSelected(false);
                buycoinAlipay.setSelected(true);
                buycoinAlipayBak.setSelected(false);
                buycoinUnion.setSelected(false);
                break;
            }
            case ALI_PAY_BAK: {
                amount = vo.getAliPayBakPrice();
                buycoinWechat.setSelected(false);
                buycoinWechatPlugin.setSelected(false);
                buycoinWechatPlugin2.setSelected(false);
                buycoinAlipay.setSelected(false);
                buycoinAlipayBak.setSelected(true);
                buycoinUnion.setSelected(false);
                break;
            }
            case UNION_PAY: {
                amount = vo.getUnionPayPrice();
                buycoinWechat.setSelected(false);
                buycoinWechatPlugin.setSelected(false);
                buycoinWechatPlugin2.setSelected(false);
                buycoinAlipay.setSelected(false);
                buycoinAlipayBak.setSelected(false);
                buycoinUnion.setSelected(true);
                break;
            }
        }
        // The displayed total is the chosen channel's price string followed by the money unit
        // resource.
        buycoinAmount.setText(amount + getString(R.string.unit_of_money));
    }

    
    /**
     * Runs when the user taps a channel view. It passes the channel to the adapter, then marks
     * only that view selected and shows its price. Exactly one selected view keeps the pay click's
     * if-chain unambiguous.
     */
    private void selectPayType(CoinProductVO vo, PayEnums payType) {
        if (coinAdapter != null) {
            coinAdapter.setPayType(payType);
        }
        String amount = null;
        switch (payType) {
            case WX_PAY: {
                amount = vo.getPrice();
                buycoinWechat.setSelected(true);
                buycoinWechatPlugin.setSelected(false);
                buycoinWechatPlugin2.setSelected(false);
                buycoinAlipay.setSelected(false);
                buycoinAlipayBak.setSelected(false);
                buycoinUnion.setSelected(false);

                break;
            }
            case WX_PLUGIN_PAY: {
                amount = vo.getWxPluginPrice();
                buycoinWechat.setSelected(false);
                buycoinWechatPlugin.setSelected(true);
                buycoinWechatPlugin2.setSelected(false);
                buycoinAlipay.setSelected(false);
                buycoinAlipayBak.setSelected(false);
                buycoinUnion.setSelected(false);

                break;
            }
            case WX_PLUGIN_PAY2: {
                // Both plugin channels share getWxPluginPrice; they differ only in which view is
                // marked selected.
                amount = vo.getWxPluginPrice();
                buycoinWechat.setSelected(false);
                buycoinWechatPlugin.setSelected(false);
                buycoinWechatPlugin2.setSelected(true);
                buycoinAlipay.setSelected(false);
                buycoinAlipayBak.setSelected(false);
                buycoinUnion.setSelected(false);

                break;
            }
            case ALI_PAY: {
                amount = vo.getAliPayPrice();
                buycoinWechat.setSelected(false);
                buycoinWechatPlugin.setSelected(false);
                buycoinWechatPlugin2.setSelected(false);
                buycoinAlipay.setSelected(true);
                buycoinAlipayBak.setSelected(false);
                buycoinUnion.setSelected(false);

                break;
            }
            case ALI_PAY_BAK: {
                amount = vo.getAliPayBakPrice();
                buycoinWechat.setSelected(false);
                buycoinWechatPlugin.setSelected(false);
                buycoinWechatPlugin2.setSelected(false);
                buycoinAlipay.setSelected(false);
                buycoinAlipayBak.setSelected(true);
                buycoinUnion.setSelected(false);

                break;
            }
            case UNION_PAY: {
                amount = vo.getUnionPayPrice();
                buycoinWechat.setSelected(false);
                buycoinWechatPlugin.setSelected(false);
                buycoinWechatPlugin2.setSelected(false);
                buycoinAlipay.setSelected(false);
                buycoinAlipayBak.setSelected(false);
                buycoinUnion.setSelected(true);

                break;
            }
        }
        buycoinAmount.setText(amount + getString(R.string.unit_of_money));
    }

    /**
     * 返回首页
     */
    @Override
    public void backToHome() {
        // Opens the main activity only when it is not already alive, so going home does not stack
        // a second copy on top of an existing one.
        super.backToHome();
        if (!AppManager.getInstance().isActivityAlive(ActivityRouter.getMainActivityClass())) {
            openActivity(ActivityRouter.getMainActivityClass());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buycoin;
    }

    public static void start(Context context, PayEntry vipPay) {
        // Same as the three-argument start with a null coupon id, which leaves the request's
        // coupon unset.
        start(context, vipPay, null);
    }

    /** The order takes the coupon (couponId) off its price, when one is given. */
    public static void start(Context context, PayEntry vipPay, String couponId) {
        // The extras keys written here must match the ones read in initView and onItemClick.
        Intent intent = new Intent(context, BuyCoinActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_entity", vipPay);
        bundle.putString("coupon_id", couponId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onPayStart() {
        // The progress shown here is dismissed by onPayFailed or onPayFinish, depending on how the
        // presenter ends the attempt.
        showProgress(R.string.waitting);
    }

    @Override
    public void onPayFailed(String des) {
        dismissProgress();
        UiHelper.toast().showToast(this, des);
    }

    @Override
    public void onPayFinish() {
        dismissProgress();
    }

    @Override
    public void onAlipayResult(AlipayResult.AlipayType type, String sdk) {
        // The sdk string is always toasted; only the ALIPAY_AIBEI type hands over to UiHelper for
        // further handling.
        UiHelper.toast().showToast(this, sdk);
        if (type == AlipayResult.AlipayType.ALIPAY_AIBEI) {
            UiHelper.getInstance().handleAibeiPay(this);
        }
    }

    @Override
    public void onPaySuccess() {
        UiHelper.toast().showToastRes(this, R.string.pay_success);
        // Posting the event also reaches this activity's own subscriber, which finishes it.
        EventBus.post(new PaySuccessEvent());
    }

    @Override
    public void onUnionPayUrl(String url) {
        // The payment continues in a web page, and this screen finishes at once instead of waiting
        // for a result.
        ActivityRouter.openWebPage(this, getString(R.string.pay), url, true);
        finish();
    }

    @Override
    public void onWxPluginPayUrl(String url) {
        // Handled the same way as the union URL: the web page takes over and this screen closes.
        ActivityRouter.openWebPage(this, getString(R.string.pay), url, true);
        finish();
    }

    //region 插件下载安装
    @Override
    public void showPluginDownloadDialog(String url, String msg) {//插件下载弹窗
        // Confirming the dialog asks the presenter to download the plugin from the given URL.
        UiHelper.dialog().showConfirmDialog(this, getString(R.string.hint), msg, getString(R.string.install), view -> downloadPlugin(url, view));
    }

    private void downloadPlugin(String url, View view) {
        ((PayPresenter) presenter).downloadPlugin(url);
    }

    @Override
    public void showPluginInstallDialog(String file, String msg) {//插件安装弹窗
        // Shows the message in a confirm dialog whose confirm button passes the file argument on
        // to installPlugin.
        UiHelper.dialog().showConfirmDialog(this, getString(R.string.hint), msg, getString(R.string.install), view -> installPlugin(file, view));
    }

    private void installPlugin(String url, View view) {
        ((PayPresenter) presenter).downloadPlugin(url);
    }

    private void showPluginLoading() {
        showProgress(R.string.plugin_downing);
    }

    @Override
    public void onPluginDownloadStart() {//开始显示下载中
        // Posted to the main handler so the progress dialog is only shown on the UI thread,
        // whichever thread the presenter calls from.
        MainThreadPoster.getMainHandler().post(() -> {
            showPluginLoading();
        });
    }

    @Override
    public void onPluginDownloadFailed(String err) {//插件下载失败
        UiHelper.toast().showToast(this, err);
    }

    private void dismissPluginLoading() {
        dismissProgress();
    }

    @Override
    public void onPluginDownloadEnd() {//开始隐藏下载中
        // Posted to the main handler for the same reason as onPluginDownloadStart, so the
        // dismissal is ordered after any show already queued there.
        MainThreadPoster.getMainHandler().post(() -> {
            dismissPluginLoading();
        });
    }
    //endregion

    @OnClick(value = {R.id.buycoin_pay,
            R.id.diamondDetails,
            R.id.buycoin_wechat, R.id.buycoin_wechat_plugin,
            R.id.buycoin_alipay, R.id.buycoin_alipay_bak,
            R.id.buycoin_union,R.id.buycoin_wechat_plugin2})
    @SingleClick
    public void onViewClicked(View view) {
        // The pay button builds and sends a request. The diamond details button opens the record
        // list. Each channel view changes the selected channel for the product the presenter
        // reports as selected.
        switch (view.getId()) {
            case R.id.buycoin_pay://立即购买
                // Before the first successful load there are no products, so a pay tap does
                // nothing.
                if (coinAdapter == null) {
                    return;
                }
                // The product id comes from the presenter's pick among the adapter data, and the
                // user id from the current logged-in user.
                payRequest.setPid(((PayPresenter) presenter).getSelectedCoin(coinAdapter.getData()).getId());
                payRequest.setUid(UserManager.getInstance().getUser().getId());
                // The selected view maps to the flags as follows: wechat sends plugin, plugin2 and
                // bak all false; plugin 1 sends plugin true; plugin 2 sends plugin and plugin2
                // true; the backup alipay view sends bak true. If no channel view is selected, no
                // request is sent.
                if (buycoinWechat.isSelected()) {
                    payRequest.setPlugin(false);
                    payRequest.setPlugin2(false);
                    payRequest.setBak(false);
                    ((PayPresenter) presenter).payByWxpay(payRequest);
                }else if( buycoinWechatPlugin.isSelected()){
                    payRequest.setPlugin(true);
                    payRequest.setPlugin2(false);
                    payRequest.setBak(false);
                    ((PayPresenter) presenter).payByWxpay(payRequest);
                }else if( buycoinWechatPlugin2.isSelected()){
                    payRequest.setPlugin(true);
                    payRequest.setPlugin2(true);
                    payRequest.setBak(false);
                    ((PayPresenter) presenter).payByWxpay(payRequest);
                } else if (buycoinAlipay.isSelected()) {
                    payRequest.setPlugin(false);
                    payRequest.setPlugin2(false);
                    payRequest.setBak(false);
                    ((PayPresenter) presenter).payByAlipay(payRequest);
                } else if (buycoinAlipayBak.isSelected()) {
                    payRequest.setPlugin(false);
                    payRequest.setPlugin2(false);
                    payRequest.setBak(true);
                    ((PayPresenter) presenter).payByAlipay(payRequest);
                }else if (buycoinUnion.isSelected()) {
                    payRequest.setPlugin(false);
                    payRequest.setPlugin2(false);
                    payRequest.setBak(false);
                    ((PayPresenter) presenter).payByUnionpay(payRequest);
                }
                break;
            //region 充值钻石明细  充值记录
            case R.id.diamondDetails:
                // Opens the wallet record screen filtered to diamond details.
                CommWalletDetailActivity.start(this,RecordDetailType.DIAMONDDETAILS);
                break;
            //endregion
            case R.id.buycoin_back:
                finish();
                break;
            case R.id.buycoin_customphone://侧边客服
                AuthStatusManager.getInstance().openCustomerService(getActivity());
                break;
            case R.id.buycoin_backdes://如何退款
                openActivity(BackDesActivity.class);
                break;
            case R.id.buycoin_wechat://微信支付
                // Each channel case rereads the selected product from the presenter so the price
                // shown matches the product the pay button will send.
                selectPayType(((PayPresenter) presenter).getSelectedCoin(coinAdapter.getData()), PayEnums.WX_PAY);
                break;
            case R.id.buycoin_wechat_plugin://微信支付插件
                selectPayType(((PayPresenter) presenter).getSelectedCoin(coinAdapter.getData()), PayEnums.WX_PLUGIN_PAY);
                break;
            case R.id.buycoin_wechat_plugin2://微信支付插件2
                selectPayType(((PayPresenter) presenter).getSelectedCoin(coinAdapter.getData()), PayEnums.WX_PLUGIN_PAY2);
                break;
            case R.id.buycoin_alipay://支付宝
                selectPayType(((PayPresenter) presenter).getSelectedCoin(coinAdapter.getData()), PayEnums.ALI_PAY);
                break;
            case R.id.buycoin_alipay_bak://备用支付宝
                selectPayType(((PayPresenter) presenter).getSelectedCoin(coinAdapter.getData()), PayEnums.ALI_PAY_BAK);
                break;
            case R.id.buycoin_union://银联
                selectPayType(((PayPresenter) presenter).getSelectedCoin(coinAdapter.getData()), PayEnums.UNION_PAY);
                break;
        }
    }
}
