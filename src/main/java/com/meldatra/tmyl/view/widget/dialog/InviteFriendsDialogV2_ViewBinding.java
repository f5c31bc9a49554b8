/*
 * Binds InviteFriendsDialogV2's container field to the fl_container view and fails if that view is
 * missing or of another type. unbind clears the field and may run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import top.androidman.SuperFrameLayout;

public class InviteFriendsDialogV2_ViewBinding implements Unbinder {
  private InviteFriendsDialogV2 target;

  public InviteFriendsDialogV2_ViewBinding(InviteFriendsDialogV2 target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", SuperFrameLayout.class);
  }

  @Override
  public void unbind() {
    InviteFriendsDialogV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
  }
}
