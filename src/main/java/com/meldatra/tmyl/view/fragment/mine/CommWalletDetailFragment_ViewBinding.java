/*
 * Fills CommWalletDetailFragment's recycler view and refresh layout fields from its layout and
 * clears them in unbind. Only those two fields are touched, and a second unbind throws
 * IllegalStateException.
 */
package com.meldatra.tmyl.view.fragment.mine;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds CommWalletDetailFragment's views and clicks; unbind() undoes it.
 */
public class CommWalletDetailFragment_ViewBinding implements Unbinder {
  private CommWalletDetailFragment target;

  public CommWalletDetailFragment_ViewBinding(final CommWalletDetailFragment target, View source) {
    this.target = target;
    // Either lookup throws, naming the field, if its id is missing or the view has another type.
    target.golddetailRecyclerview = Utils.findRequiredViewAsType(source, R.id.golddetail_recyclerview, "field 'golddetailRecyclerview'", RecyclerView.class);
    target.golddetailRefresh = Utils.findRequiredViewAsType(source, R.id.golddetail_refresh, "field 'golddetailRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommWalletDetailFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.golddetailRecyclerview = null;
    target.golddetailRefresh = null;
  }
}
