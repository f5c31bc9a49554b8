/*
 * Shows the records of one wallet kind as tabbed pages. The kind travels in the "type" extra,
 * WalletDetailAdapter builds the pages for it, and the tab strip takes its labels from the
 * adapter's titles.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.comm.lib.view.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RecordDetailType;
import com.meldatra.tmyl.view.adapter.WalletDetailAdapter;

/**
 * The records of one wallet kind (the "type" extra): its two record pages under a tab strip.
 */
public class CommWalletDetailActivity extends BaseActivity {
    @BindView(R.id.walletdetail_tabs)
    TabLayout walletdetailTabs;
    @BindView(R.id.walletdetail_viewpager)
    ViewPager2 walletdetailViewpager;

    /**
     * Callers pass the kind here. The enum goes into the intent as a Serializable and is cast back
     * in initView.
     */
    public static void start(Context context, RecordDetailType type) {
        Intent intent = new Intent(context, CommWalletDetailActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_wallet_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.wallet_detail);
        WalletDetailAdapter adapter = new WalletDetailAdapter(this, (RecordDetailType) getIntent().getSerializableExtra("type"));
        walletdetailViewpager.setAdapter(adapter);
        // attach() comes after setAdapter because the mediator needs the pager's adapter to make
        // tabs. Titles are read by position, so getTitles() must have an entry for each page.
        new TabLayoutMediator(walletdetailTabs, walletdetailViewpager, (tab, position) -> tab.setText(adapter.getTitles()[position])).attach();
    }
}
