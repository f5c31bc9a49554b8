/*
 * Looks up the recycler view and refresh layout of a V2MomentFragment by id and assigns them to
 * its fields, throwing if either is missing or of another type. unbind clears both fields and the
 * back reference, and throws IllegalStateException if it is called again.
 */
package com.meldatra.tmyl.view_v2.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class V2MomentFragment_ViewBinding implements Unbinder {
  private V2MomentFragment target;

  public V2MomentFragment_ViewBinding(V2MomentFragment target, View source) {
    this.target = target;

    target.momentRecyclerview = Utils.findRequiredViewAsType(source, R.id.moment_recyclerview, "field 'momentRecyclerview'", RecyclerView.class);
    target.momentRefresh = Utils.findRequiredViewAsType(source, R.id.moment_refresh, "field 'momentRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    V2MomentFragment target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.momentRecyclerview = null;
    target.momentRefresh = null;
  }
}
