/*
 * Fills CommWalletDetailFragment's recycler view and refresh layout fields from the inflated
 * layout, and clears them on unbind. Neither view gets a listener, so there is nothing else to
 * release.
 */
package com.meldatra.tmyl.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class CommWalletDetailFragment_ViewBinding implements Unbinder {
  private CommWalletDetailFragment target;

  /**
   * A missing id or a wrong widget type fails here with an IllegalStateException.
   */
  public CommWalletDetailFragment_ViewBinding(CommWalletDetailFragment target, View source) {
    this.target = target;

    target.golddetailRecyclerview = Utils.findRequiredViewAsType(source, R.id.golddetail_recyclerview, "field 'golddetailRecyclerview'", RecyclerView.class);
    target.golddetailRefresh = Utils.findRequiredViewAsType(source, R.id.golddetail_refresh, "field 'golddetailRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommWalletDetailFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.golddetailRecyclerview = null;
    target.golddetailRefresh = null;
  }
}
