/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout from the inflated layout by id, failing
 * at once if either is missing or has another type; unbind clears both fields again.
 */
package com.meldatra.tmyl.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class AnchorRinkingSubFragment_ViewBinding implements Unbinder {
  private AnchorRinkingSubFragment target;

  public AnchorRinkingSubFragment_ViewBinding(AnchorRinkingSubFragment target, View source) {
    this.target = target;

    target.anchorrinkingsubRecyclerview = Utils.findRequiredViewAsType(source, R.id.anchorrinkingsub_recyclerview, "field 'anchorrinkingsubRecyclerview'", RecyclerView.class);
    target.anchorrinkingsubRefresh = Utils.findRequiredViewAsType(source, R.id.anchorrinkingsub_refresh, "field 'anchorrinkingsubRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AnchorRinkingSubFragment target = this.target;
    // Unbinding is allowed once; this.target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchorrinkingsubRecyclerview = null;
    target.anchorrinkingsubRefresh = null;
  }
}
