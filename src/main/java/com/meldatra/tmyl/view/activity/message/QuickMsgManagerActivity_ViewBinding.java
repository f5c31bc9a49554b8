/*
 * Binds QuickMsgManagerActivity's RecyclerView to its quickMsgList field and clears it on unbind.
 * No click listeners are set here, because list clicks come through the adapter.
 */
package com.meldatra.tmyl.view.activity.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class QuickMsgManagerActivity_ViewBinding implements Unbinder {
  private QuickMsgManagerActivity target;

  public QuickMsgManagerActivity_ViewBinding(QuickMsgManagerActivity target, View source) {
    this.target = target;

    target.quickMsgList = Utils.findRequiredViewAsType(source, R.id.quick_msg_list, "field 'quickMsgList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuickMsgManagerActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quickMsgList = null;
  }
}
