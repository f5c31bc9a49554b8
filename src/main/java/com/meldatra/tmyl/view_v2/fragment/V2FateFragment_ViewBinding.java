/*
 * Looks up V2FateFragment's grid and refresh views by id, stores them in its fields, and clears
 * them again on unbind; no click handlers are attached.
 */
package com.meldatra.tmyl.view_v2.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class V2FateFragment_ViewBinding implements Unbinder {
  private V2FateFragment target;

  public V2FateFragment_ViewBinding(V2FateFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.fateRecyclerview = Utils.findRequiredViewAsType(source, R.id.fate_recyclerview, "field 'fateRecyclerview'", RecyclerView.class);
    target.fateRefresh = Utils.findRequiredViewAsType(source, R.id.fate_refresh, "field 'fateRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    V2FateFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fateRecyclerview = null;
    target.fateRefresh = null;
  }
}
