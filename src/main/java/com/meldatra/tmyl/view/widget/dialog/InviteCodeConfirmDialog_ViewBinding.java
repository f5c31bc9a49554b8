/*
 * Binds InviteCodeConfirmDialog's code field and confirm button to the layout and routes button
 * clicks to onViewClicked, passing the clicked view along. Each lookup fails if its id is missing
 * or the view has another type. unbind clears both fields and the button listener and throws if it
 * is called again.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class InviteCodeConfirmDialog_ViewBinding implements Unbinder {
  private InviteCodeConfirmDialog target;

  /**
   * Held so unbind can detach the listener from the button.
   */
  private View invitecodeConfirmBtnView;

  public InviteCodeConfirmDialog_ViewBinding(final InviteCodeConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.invitecodeConfirmCode = Utils.findRequiredViewAsType(source, R.id.invitecode_confirm_code, "field 'invitecodeConfirmCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.invitecode_confirm_btn, "field 'invitecodeConfirmBtn' and method 'onViewClicked'");
    target.invitecodeConfirmBtn = Utils.castView(view, R.id.invitecode_confirm_btn, "field 'invitecodeConfirmBtn'", Button.class);
    invitecodeConfirmBtnView = view;
    // Debounced, so a quick second tap that arrives before the first is handled does not reach
    // onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    InviteCodeConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invitecodeConfirmCode = null;
    target.invitecodeConfirmBtn = null;

    invitecodeConfirmBtnView.setOnClickListener(null);
    invitecodeConfirmBtnView = null;
  }
}
