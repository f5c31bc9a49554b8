/*
 * Attaches CommWalletDetailActivity's tab strip and pager fields. unbind() clears them and fails
 * if called twice.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.meldatra.tmyl.R;

/**
 * Binds CommWalletDetailActivity's views; unbind() undoes it.
 */
public class CommWalletDetailActivity_ViewBinding implements Unbinder {
  private CommWalletDetailActivity target;

  public CommWalletDetailActivity_ViewBinding(final CommWalletDetailActivity target, View source) {
    this.target = target;
    // Throws if the layout lacks either view or a view has another type, so the activity never
    // sees a null field after binding.
    target.walletdetailTabs = Utils.findRequiredViewAsType(source, R.id.walletdetail_tabs, "field 'walletdetailTabs'", TabLayout.class);
    target.walletdetailViewpager = Utils.findRequiredViewAsType(source, R.id.walletdetail_viewpager, "field 'walletdetailViewpager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    CommWalletDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletdetailTabs = null;
    target.walletdetailViewpager = null;
  }
}
