/*
 * Connects FamilyToApplyListActivity's list and refresh-layout fields to views found under a given
 * root view, and clears them again in unbind. The constructor requires both views to exist with
 * the stated types. unbind may run only once.
 */
package com.meldatra.tmyl.view.activity.family;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class FamilyToApplyListActivity_ViewBinding implements Unbinder {
  private FamilyToApplyListActivity target;

  public FamilyToApplyListActivity_ViewBinding(FamilyToApplyListActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.familymemberList = Utils.findRequiredViewAsType(source, R.id.familymember_list, "field 'familymemberList'", RecyclerView.class);
    target.familymemberRefresh = Utils.findRequiredViewAsType(source, R.id.familymember_refresh, "field 'familymemberRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FamilyToApplyListActivity target = this.target;
    // The first call nulls target, so a second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familymemberList = null;
    target.familymemberRefresh = null;
  }
}
