/*
 * Looks up the recycler view and the refresh layout in the inflated layout and assigns them to
 * FollowMeFragment's fields, failing at bind time if either id is missing. unbind nulls both
 * fields and may run only once.
 */
package com.meldatra.tmyl.view.fragment.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class FollowMeFragment_ViewBinding implements Unbinder {
  private FollowMeFragment target;

  public FollowMeFragment_ViewBinding(FollowMeFragment target, View source) {
    this.target = target;

    target.myfansRecyclerview = Utils.findRequiredViewAsType(source, R.id.myfans_recyclerview, "field 'myfansRecyclerview'", RecyclerView.class);
    target.myfansRefresh = Utils.findRequiredViewAsType(source, R.id.myfans_refresh, "field 'myfansRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FollowMeFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myfansRecyclerview = null;
    target.myfansRefresh = null;
  }
}
