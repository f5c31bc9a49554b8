/*
 * Copies the friends list and its pull-to-refresh layout from an inflated view into a
 * FriendsFragment's fields. unbind clears both fields and the stored target, so it can run only
 * once; a second call throws IllegalStateException.
 */
package com.meldatra.tmyl.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class FriendsFragment_ViewBinding implements Unbinder {
  private FriendsFragment target;

  public FriendsFragment_ViewBinding(FriendsFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here, and the quoted text names the field in
    // that error.
    target.friendsRecyclerview = Utils.findRequiredViewAsType(source, R.id.friends_recyclerview, "field 'friendsRecyclerview'", RecyclerView.class);
    target.friendsRefresh = Utils.findRequiredViewAsType(source, R.id.friends_refresh, "field 'friendsRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendsRecyclerview = null;
    target.friendsRefresh = null;
  }
}
