/*
 * Binds ProfessionActivity's two RecyclerView fields from the given root view and clears them on
 * unbind; a second unbind throws because target is already null.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meldatra.tmyl.R;
import butterknife.internal.Utils;

public class ProfessionActivity_ViewBinding implements Unbinder {
  private ProfessionActivity target;

  public ProfessionActivity_ViewBinding(ProfessionActivity target, View source) {
    this.target = target;

    // Both lookups are required ones, so the layout must contain rcv_type and rcv_sub_type.
    target.rcvType = Utils.findRequiredViewAsType(source, R.id.rcv_type, "field 'rcvType'", RecyclerView.class);
    target.rcvSubType = Utils.findRequiredViewAsType(source, R.id.rcv_sub_type, "field 'rcvSubType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfessionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rcvType = null;
    target.rcvSubType = null;
  }
}
