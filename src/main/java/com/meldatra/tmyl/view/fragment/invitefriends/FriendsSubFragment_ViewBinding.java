/*
 * Binds the sub-fragment's list and refresh layout into FriendsSubFragment and nulls them again in
 * unbind. No clicks are bound here, since row taps go through the adapter's item listener. A
 * second unbind throws because target is cleared on the first.
 */
package com.meldatra.tmyl.view.fragment.invitefriends;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class FriendsSubFragment_ViewBinding implements Unbinder {
  private FriendsSubFragment target;

  public FriendsSubFragment_ViewBinding(FriendsSubFragment target, View source) {
    this.target = target;

    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FriendsSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.refreshData = null;
  }
}
