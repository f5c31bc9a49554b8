/*
 * Connects V2DatingFragment to its inflated layout. The constructor looks up the list and refresh
 * views by id, stores them in the fragment's fields, and sends clicks on dating_new to
 * onViewClicked; unbind undoes all of this.
 */
package com.meldatra.tmyl.view_v2.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class V2DatingFragment_ViewBinding implements Unbinder {
  private V2DatingFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View datingNewView;

  public V2DatingFragment_ViewBinding(final V2DatingFragment target, View source) {
    this.target = target;

    View view;
    target.datingRecyclerview = Utils.findRequiredViewAsType(source, R.id.dating_recyclerview, "field 'datingRecyclerview'", RecyclerView.class);
    target.datingRefresh = Utils.findRequiredViewAsType(source, R.id.dating_refresh, "field 'datingRefresh'", SmartRefreshLayout.class);
    // findRequiredView throws if the bound layout has no dating_new view.
    view = Utils.findRequiredView(source, R.id.dating_new, "method 'onViewClicked'");
    datingNewView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
    // publish screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    V2DatingFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datingRecyclerview = null;
    target.datingRefresh = null;

    datingNewView.setOnClickListener(null);
    datingNewView = null;
  }
}
