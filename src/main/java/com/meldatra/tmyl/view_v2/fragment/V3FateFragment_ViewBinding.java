/*
 * Assigns the recycler view and refresh layout found in source to a V3FateFragment's fields,
 * throwing if either id is absent or the view is of another type. unbind nulls both fields and the
 * back reference, and a second call throws IllegalStateException.
 */
package com.meldatra.tmyl.view_v2.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class V3FateFragment_ViewBinding implements Unbinder {
  private V3FateFragment target;

  public V3FateFragment_ViewBinding(V3FateFragment target, View source) {
    this.target = target;

    target.fateRecyclerview = Utils.findRequiredViewAsType(source, R.id.fate_recyclerview, "field 'fateRecyclerview'", RecyclerView.class);
    target.fateRefresh = Utils.findRequiredViewAsType(source, R.id.fate_refresh, "field 'fateRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    V3FateFragment target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.fateRecyclerview = null;
    target.fateRefresh = null;
  }
}
