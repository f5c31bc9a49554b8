/*
 * Binds the list and refresh-layout fields of PropsSendUserListFragment to views in a given root
 * and clears them again on unbind.
 */
package com.meldatra.tmyl.view.fragment.props;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class PropsSendUserListFragment_ViewBinding implements Unbinder {
  private PropsSendUserListFragment target;

  public PropsSendUserListFragment_ViewBinding(PropsSendUserListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout change that drops rcv_data fails here.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PropsSendUserListFragment target = this.target;
    // A binder can be cleared only once: the first unbind nulls target, and any second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.refreshData = null;
  }
}
