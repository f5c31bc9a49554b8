/*
 * Shows the SVIP membership tiers for one SVipVersion and starts payment for the tier the user
 * picks. initData reads the version extra, creates a loading/retry overlay whose retry tap repeats
 * the load, and asks the presenter for the list. The contract callbacks showLoading, showError and
 * showVips then drive the screen. showVips keeps the response, fills the header texts and builds a
 * privilege grid and a price grid; a price tap marks exactly one item selected, and the open
 * button pays for that item. The stored response also serves as a loaded flag: until the first
 * showVips, the overlay covers the page and the rule button does nothing.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.app.AppManager;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.gyf.immersionbar.ImmersionBar;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.PayScene;
import com.meldatra.tmyl.bean.emums.SVipVersion;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.bean.response.VipItem;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.SVipContract;
import com.meldatra.tmyl.presenter.BuySVIPPresenter;
import com.meldatra.tmyl.view.adapter.BuySVIPPriceAdapter;
import com.meldatra.tmyl.view.adapter.BuySVIPPrivilegeAdapter;

import top.androidman.SuperButton;

public class BuySVIPActivity extends BaseActivity implements OnItemClickListener,
SVipContract.View2 {

    @BindView(R.id.buysvip_title)
    TextView buysvipTitle;

    @BindView(R.id.buysvip_content)
    SuperButton buysvipContent;

    @BindView(R.id.buysvip_back)
    ImageView buysvipBack;

    @BindView(R.id.buysvip_privilege_list)
    RecyclerView buysvipPrivilegeList;

    @BindView(R.id.buysvip_price_list)
    RecyclerView buysvipPriceList;

    @BindView(R.id.buysvip_open)
    TextView buysvipOpen;

    private BuySVIPPrivilegeAdapter privilegeAdapter;
    private BuySVIPPriceAdapter priceAdapter;
    /**
     * Overlay that switches the page between loading, retry and content states; showVips always
     * switches it to content.
     */
    private LoadingAndRetryManager loadingHolder;

    /**
     * Null until the first showVips. showLoading and showError check it, so a failed or repeated
     * load after a success leaves the content visible instead of covering it.
     */
    private ListVipsResponse vipListResponse;
    /**
     * Read once from the intent and reused for every load, for the price adapter and for choosing
     * the pay scene.
     */
    private SVipVersion svipVersion;

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // AppManager is switched off while this screen lives and switched back on in
        // realOnDestroy; the two calls must stay paired or the stack stays disabled after leaving.
        AppManager.getInstance().setEnabled(false);
        // Reads the value that start puts under the same key. If the extra is absent this is null,
        // which later selects PayScene.BUY_SVIP1_5 because null is not V1_0.
        svipVersion = (SVipVersion) getIntent().getSerializableExtra("version");
        loadingHolder = LoadingAndRetryManager.create(this, new LoadingAndRetryCallback() {
            @Override
            public void bindRetryView(View rootView) {
                // The whole retry view is the tap target, and each tap reloads with the same
                // version.
                rootView.setOnClickListener(v -> onRetry(v));
            }

            private void onRetry(View view) {
                ((BuySVIPPresenter) presenter).loadVipList(svipVersion);
            }
        });
        ((BuySVIPPresenter) presenter).loadVipList(svipVersion);
    }

    @Override
    public int getLayoutId() {
        // The immersive status bar is set up here, as a side effect of the base class asking for
        // the layout id.
        ImmersionBar.with(this).init();
        return R.layout.activity_buysvip;
    }

    @Override
    protected void realOnDestroy() {
        super.realOnDestroy();
        AppManager.getInstance().setEnabled(true);
    }

    public BuySVIPPresenter createPresenter() {
        return new BuySVIPPresenter();
    }

    @OnClick({R.id.buysvip_back, R.id.buysvip_open, R.id.buysvip_rule})
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buysvip_back:
                finishPage();
                break;
            case R.id.buysvip_open:
                // Selection lives in the VipItem flags set by onItemClick, so the pay button uses
                // whichever item is flagged.
                VipItem item = getSelectedVipItem();
                if (item != null) {
                    PayEntry payEntry = PayEntry.USER_CENTER;
                    // V1_0 maps to BUY_SVIP; any other version, including a null one, maps to
                    // BUY_SVIP1_5.
                    PayScene payScene = svipVersion == SVipVersion.V1_0 ? PayScene.BUY_SVIP : PayScene.BUY_SVIP1_5;
                    UiHelper.getInstance().startPay(getActivity(), item.getId(), null, false, payEntry, payScene);
                } else {
                    UiHelper.getToastHelper().showToast(this, "请选择要开通的天数");
                }
                break;
            case R.id.buysvip_rule:
                // The rule text comes from the loaded response, so a tap before the first showVips
                // is ignored.
                if (this.vipListResponse != null) {
                    UiHelper.getInstance().showConfirmDialog((Context) getActivity(), "SVIP会员规则", vipListResponse.getSuperVipRuleDesc(), (String) null, getString(R.string.i_known), (View.OnClickListener) null, (View.OnClickListener) null);
                }
                break;
        }
    }

    /**
     * Linear scan that returns the first flagged item, or null when no item is flagged or the list
     * is empty.
     */
    private VipItem getSelectedVipItem() {
        VipItem selectedItem = null;
        for (VipItem item : priceAdapter.getData()) {
            if (item.isSelected()) {
                selectedItem = item;
                break;
            }
        }
        return selectedItem;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> businessAdapter, View view, int position) {
        // Clears every flag except the tapped one. For example, tapping position 1 of three items
        // leaves only item 1 selected; the full refresh redraws the cells that lost their flag.
        for (int i = 0; i < priceAdapter.getData().size(); i++) {
            priceAdapter.getItem(i).setSelected(i == position);
        }
        priceAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // The loading overlay appears only before the first success; later loads keep the current
        // content on screen.
        if (vipListResponse == null) {
            loadingHolder.showLoading();
        }
    }

    @Override
    public void showError(String error) {
        // The retry view appears only when nothing has loaded yet; the error toast is shown in
        // both cases.
        if (vipListResponse == null) {
            loadingHolder.showRetry();
        }
        UiHelper.getToastHelper().showToast(this, error);
    }

    @Override
    public void showVips(ListVipsResponse vipListResponse) {
        this.vipListResponse = vipListResponse;
        loadingHolder.showContent();
        buysvipTitle.setText(vipListResponse.getSuperVipTitle() + "");
        buysvipContent.setText(vipListResponse.getSuperVipSubTitle());
        // The button text depends on whether the user already holds SVIP: renew if so, open if
        // not.
        buysvipOpen.setText(vipListResponse.isSuperVip() ? "立即续费" : "立即开通");

        // Both adapters and layout managers are rebuilt on every showVips. A reload therefore
        // replaces the lists, and the selection restarts from the flags in the new data.
        privilegeAdapter = new BuySVIPPrivilegeAdapter(R.layout.item_buy_svip_privilege, vipListResponse.getVipPrivileges());
        // Four-column grid that never scrolls vertically on its own.
        buysvipPrivilegeList.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        buysvipPrivilegeList.setAdapter(privilegeAdapter);

        priceAdapter = new BuySVIPPriceAdapter(R.layout.item_buy_svip_price, vipListResponse.getVipItems(), svipVersion);
        // Routes price taps to onItemClick, which keeps the single-selection rule.
        priceAdapter.setOnItemClickListener(this);
        // Three-column price grid, also with vertical scrolling turned off.
        buysvipPriceList.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        buysvipPriceList.setAdapter(priceAdapter);
    }

    /**
     * Entry point; the extra key must match the one initData reads, or the version arrives as
     * null.
     */
    public static void start(Context context, SVipVersion version) {
        Intent intent = new Intent(context, BuySVIPActivity.class);
        intent.putExtra("version", version);
        context.startActivity(intent);
    }
}
