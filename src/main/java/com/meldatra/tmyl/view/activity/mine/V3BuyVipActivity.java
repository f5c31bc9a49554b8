/*
 * Lists VIP offers from a VipPresenter in a three-column grid and keeps single selection on the
 * items themselves. A row tap marks the tapped item selected and clears every other item. The pay
 * button passes the first selected item's id and the entry point to UiHelper's startPay. With
 * nothing selected it shows a hint instead.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.bean.response.VipItem;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.VipListContract;
import com.meldatra.tmyl.presenter.VipPresenter;
import com.meldatra.tmyl.view.adapter.BuyVipAdapter;

import java.util.ArrayList;

/**
 * Buying VIP: the VIP offers to choose from and a button that pays for the chosen one; "payEntry"
 * names where the purchase started.
 */
public class V3BuyVipActivity extends BaseMvpActivity<VipPresenter> implements VipListContract.View2 {
    @BindView(R.id.buyvip_recyclerview)
    RecyclerView buyvipRecyclerview;

    private BuyVipAdapter adapter;
    /**
     * This is null when the starter passed no "payEntry" extra, and onClick then falls back to
     * PayEntry.USER_CENTER.
     */
    private PayEntry payEntry;

    public static void start(Context context, PayEntry payEntry) {
        Intent intent = new Intent(context, V3BuyVipActivity.class);
        intent.putExtra("payEntry", payEntry);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_v3_buy_vip;
    }

    @Override
    public VipPresenter createPresenter() {
        return new VipPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_v3_buy_vip);
        payEntry = (PayEntry) getIntent().getSerializableExtra("payEntry");
        // The adapter starts with an empty list, so taps and the pay button find no items until
        // showVips fills it.
        adapter = new BuyVipAdapter(R.layout.item_buyvip, new ArrayList<>());
        adapter.setOnItemClickListener((a, view, position) -> {
            // Example: with three offers and a tap at position 1, items 0 and 2 get false and item
            // 1 gets true, then the whole grid redraws.
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getItem(i).setSelected(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        buyvipRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        buyvipRecyclerview.setAdapter(adapter);
        presenter.loadVipList();
    }

    @OnClick(R.id.buyvip_pay)
    public void onClick(View view) {
        // The first selected item wins, and the method returns right after starting payment. The
        // hint below therefore shows only when no item is selected, including before any offers
        // have loaded.
        for (VipItem item : adapter.getData()) {
            if (item.isSelected()) {
                UiHelper.getInstance().startPay(this, item.getId(), null, false, payEntry != null ? payEntry : PayEntry.USER_CENTER, null);
                return;
            }
        }
        ToastUtil.showMessageRes(this, R.string.hint_choose_vip);
    }

    @Override
    public void showVips(ListVipsResponse listVip) {
        // setList swaps in new item objects, so a selection made on the previous items is not
        // carried over.
        adapter.setList(listVip.getVipItems());
    }

    @Override
    public void showVipsEmpty() {
    }

    @Override
    public void showVipsError(String msg) {
        ToastUtil.showMessage(this, msg);
    }
}
