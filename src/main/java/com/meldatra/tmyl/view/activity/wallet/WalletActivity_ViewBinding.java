/*
 * Generated ButterKnife glue for WalletActivity. The constructor looks up each view in the given
 * root, stores the four TextViews in the activity's fields, and routes clicks on the three
 * balances and the recharge button to WalletActivity.onClick. The clickable views are kept in
 * their own fields so that unbind can detach their listeners. findRequiredView throws if an id is
 * missing from the layout, so the layout must contain all five ids.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds WalletActivity's views and clicks; unbind() undoes it.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;
  private View viewWalletCoins;
  private View viewWalletTalentCoins;
  private View viewWalletIncome;
  private View viewWalletRecharge;

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.wallet_coins, "field 'walletCoins' and method 'onClick'");
    target.walletCoins = Utils.castView(view, R.id.wallet_coins, "field 'walletCoins'", TextView.class);
    viewWalletCoins = view;
    // DebouncingOnClickListener drops clicks that follow each other in quick succession, so a
    // double tap opens only one screen.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_talent_coins, "field 'walletTalentCoins' and method 'onClick'");
    target.walletTalentCoins = Utils.castView(view, R.id.wallet_talent_coins, "field 'walletTalentCoins'", TextView.class);
    viewWalletTalentCoins = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_income, "field 'walletIncome' and method 'onClick'");
    target.walletIncome = Utils.castView(view, R.id.wallet_income, "field 'walletIncome'", TextView.class);
    viewWalletIncome = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remark is bound but not clickable, so no listener field is kept for it.
    target.walletRemark = Utils.findRequiredViewAsType(source, R.id.wallet_remark, "field 'walletRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_recharge, "method 'onClick'");
    viewWalletRecharge = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletCoins = null;
    target.walletTalentCoins = null;
    target.walletIncome = null;
    target.walletRemark = null;
    // Removing each listener drops the anonymous class's reference to the activity along with it.
    viewWalletCoins.setOnClickListener(null);
    viewWalletCoins = null;
    viewWalletTalentCoins.setOnClickListener(null);
    viewWalletTalentCoins = null;
    viewWalletIncome.setOnClickListener(null);
    viewWalletIncome = null;
    viewWalletRecharge.setOnClickListener(null);
    viewWalletRecharge = null;
  }
}
