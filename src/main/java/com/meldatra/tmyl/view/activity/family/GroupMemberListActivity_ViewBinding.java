/*
 * Connects GroupMemberListActivity's list, side bar and refresh-layout fields to views found under
 * a given root view, and clears them in unbind. Each view must exist with the stated type. unbind
 * may run only once.
 */
package com.meldatra.tmyl.view.activity.family;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.comm.lib.view.widgets.WaveSideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class GroupMemberListActivity_ViewBinding implements Unbinder {
  private GroupMemberListActivity target;

  public GroupMemberListActivity_ViewBinding(GroupMemberListActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.friendList = Utils.findRequiredViewAsType(source, R.id.friendList, "field 'friendList'", RecyclerView.class);
    target.slidebar = Utils.findRequiredViewAsType(source, R.id.slidebar, "field 'slidebar'", WaveSideBar.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupMemberListActivity target = this.target;
    // A repeated call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendList = null;
    target.slidebar = null;
    target.refreshData = null;
  }
}
