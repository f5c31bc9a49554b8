/*
 * Looks up the follow list's recycler view and refresh layout by id, assigns them to
 * MineFollowFragment's fields, and fails at bind time if either is missing. unbind clears the
 * target first, so only the first call succeeds, and then nulls both fields.
 */
package com.meldatra.tmyl.view.fragment.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class MineFollowFragment_ViewBinding implements Unbinder {
  private MineFollowFragment target;

  public MineFollowFragment_ViewBinding(MineFollowFragment target, View source) {
    this.target = target;

    target.myfollowRecyclerview = Utils.findRequiredViewAsType(source, R.id.myfollow_recyclerview, "field 'myfollowRecyclerview'", RecyclerView.class);
    target.myfollowRefresh = Utils.findRequiredViewAsType(source, R.id.myfollow_refresh, "field 'myfollowRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineFollowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myfollowRecyclerview = null;
    target.myfollowRefresh = null;
  }
}
