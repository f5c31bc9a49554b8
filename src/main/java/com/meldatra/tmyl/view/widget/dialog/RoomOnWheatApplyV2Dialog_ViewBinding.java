/*
 * Connects RoomOnWheatApplyV2Dialog's title, list and refresh-layout fields to the views with
 * matching ids in the inflated layout. unbind nulls those fields and the stored target, so
 * bindings are released once and a second call throws.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

public class RoomOnWheatApplyV2Dialog_ViewBinding implements Unbinder {
  private RoomOnWheatApplyV2Dialog target;

  public RoomOnWheatApplyV2Dialog_ViewBinding(RoomOnWheatApplyV2Dialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // string names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BTextView.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RoomOnWheatApplyV2Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcvData = null;
    target.refreshData = null;
  }
}
