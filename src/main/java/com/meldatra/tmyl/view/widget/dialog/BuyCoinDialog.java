/*
 * An activity shown as a dialog offers coin products when the user lacks coins and passes the
 * chosen one to the pay manager. initView reads a CoinNotEnoughResponse and a PayEntry from the
 * intent extras. It fills a three-column grid from the response's products and sets up the
 * optional svip banner and more-coins button. Tapping a product makes it the only selection; pay
 * reads that selection, closes this screen and starts payment 200 ms later on the top activity.
 * AppManager is disabled while this screen lives and enabled again in realOnDestroy.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.app.AppManager;
import com.comm.lib.util.MainThreadPoster;
import com.comm.lib.view.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.PayScene;
import com.meldatra.tmyl.bean.response.CoinNotEnoughResponse;
import com.meldatra.tmyl.bean.vo.CoinProductVO;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.hybrid.HybridRouter;

import top.androidman.SuperButton;

public class BuyCoinDialog extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.svip)
    ImageView svip;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.coin_list)
    RecyclerView coinList;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.pay)
    TextView pay;

    private BaseQuickAdapter<CoinProductVO, BaseViewHolder> productAdapter;
    /**
     * This field and payEntry come from the launching intent and are reused when closing reopens
     * the not-enough dialog.
     */
    private CoinNotEnoughResponse notEnoughResponse;
    private PayEntry payEntry;

    @Override
    public int getLayoutResId() {
        // ImmersionBar is initialized as a side effect of supplying the layout id.
        ImmersionBar.with(this).init();
        return R.layout.dialog_buycoin;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Disabled for the lifetime of this screen; realOnDestroy enables it again.
        AppManager.getInstance().setEnabled(false);

        // Portrait is requested on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The extras must carry data and payEntry; the response and its paid popup are used below
        // without null checks.
        Bundle bundle = getIntent().getExtras();
        notEnoughResponse = (CoinNotEnoughResponse) bundle.getSerializable("data");
        payEntry = (PayEntry) bundle.getSerializable("payEntry");

        // An empty picture URL hides the svip banner and with it the way to the svip page.
        if (TextUtils.isEmpty(notEnoughResponse.getUserPaidPopup().getPic())) {
            svip.setVisibility(View.GONE);
        } else {
            svip.setVisibility(View.VISIBLE);
            ImageLoader.loadUrl(notEnoughResponse.getUserPaidPopup().getPic(), svip);
        }

        more.setVisibility(notEnoughResponse.getUserPaidPopup().isShowBuyMoreCoin() ? View.VISIBLE : View.GONE);

        coinList.setLayoutManager(new GridLayoutManager(this, 3));

        productAdapter = new BaseQuickAdapter<CoinProductVO, BaseViewHolder>(R.layout.item_dialog_buy_coin, notEnoughResponse.getUserPaidPopup().getProducts()) {
            @Override
            protected void convert(BaseViewHolder helper, CoinProductVO item) {
                convertProduct(helper, item);
            }

            // Selection drives four things at once: the layout's selected state, the check mark,
            // and the price button's fill and text colours, which swap between the two pairs
            // below.
            protected void convertProduct(BaseViewHolder helper, CoinProductVO item) {
                ConstraintLayout layout = helper.getView(R.id.layout);
                layout.setSelected(item.isSelect());

                SuperButton tag = helper.getView(R.id.tag);
                if (TextUtils.isEmpty(item.getTag())) {
                    tag.setVisibility(View.GONE);
                } else {
                    tag.setVisibility(View.VISIBLE);
                    tag.setText(item.getTag());
                }

                helper.setVisible(R.id.choose, item.isSelect());
                helper.setText(R.id.count, item.getTitle() + "");

                // desc is hidden when empty, but its text is still set.
                helper.setVisible(R.id.desc, !TextUtils.isEmpty(item.getDesc()));
                helper.setText(R.id.desc, item.getDesc() + "");

                SuperButton price = helper.getView(R.id.price);
                price.setText("￥" + item.getPrice());
                price.setNormalColor(Color.parseColor(item.isSelect() ? "#6050FF" : "#ffffff"));
                price.setTextColor(Color.parseColor(item.isSelect() ? "#ffffff" : "#000000"));
            }
        };

        productAdapter.setOnItemClickListener(this);
        coinList.setAdapter(productAdapter);
    }

    @SingleClick
    @OnClick({R.id.close, R.id.more, R.id.pay, R.id.svip})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.svip:
                HybridRouter.openSvipPage(getActivity());
                break;

            // Closing does not end the purchase flow: after 200 ms the coin-not-enough dialog is
            // shown again with the same response and entry, on whatever activity AppManager
            // reports on top at that moment.
            case R.id.close:
                finish();

                MainThreadPoster.getMainHandler().postDelayed(() -> {
                    UiHelper.getPayManager().showCoinNotEnoughDialog(AppManager.getInstance().getTopActivity(),
                            notEnoughResponse,
                            payEntry);
                }, 200);
                break;

            case R.id.more:
                HybridRouter.openRechargePage(this, PayEntry.INTERCEPTOR);
                finish();
                break;

            case R.id.pay:
                String productId = getSelectedProductId();
                // With nothing selected, the screen stays open and only a hint is shown.
                if (TextUtils.isEmpty(productId)) {
                    UiHelper.getToaster().showText(this, "请先选择要购买的钻石");
                    return;
                }


                // The product id is captured before finish, and payment starts 200 ms later on the
                // activity then on top rather than on this finishing one.
                finish();
                MainThreadPoster.getMainHandler().postDelayed(() -> {
                    startPayment(productId);
                }, 200);

                break;
        }
    }

    private void startPayment(String productId) {
        UiHelper.getPayManager().startPay(AppManager.getInstance().getTopActivity(),
                productId,
                null,
                true,
                payEntry,
                PayScene.BUY_COIN);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Single selection: with three products and a tap on position 1, items 0 and 2 are cleared
        // and item 1 is set; the whole grid then redraws.
        for (int i = 0; i < productAdapter.getData().size(); i++) {
            CoinProductVO product = productAdapter.getItem(i);
            product.setSelect(i == position);
        }

        productAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first selected product's id, or null when none is selected, which makes pay show
     * the hint.
     */
    private String getSelectedProductId() {
        for (CoinProductVO item : productAdapter.getData()) {
            if (item.isSelect()) {
                return item.getId();
            }
        }

        return null;
    }

    @Override
    protected void realOnDestroy() {
        super.realOnDestroy();
        // Enables AppManager again, undoing the step in initView.
        AppManager.getInstance().setEnabled(true);
    }
}
