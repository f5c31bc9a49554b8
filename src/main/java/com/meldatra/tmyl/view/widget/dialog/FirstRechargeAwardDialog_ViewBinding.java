/*
 * Butter Knife binding for FirstRechargeAwardDialog. The constructor finds each annotated view by
 * id inside the given root, stores it in the dialog's fields, and routes clicks on the OK button
 * to onBindClick. unbind reverses this by clearing the fields and the listener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meldatra.tmyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.androidman.SuperButton;

public class FirstRechargeAwardDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private FirstRechargeAwardDialog target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View dialogFraOkView;

  public FirstRechargeAwardDialog_ViewBinding(FirstRechargeAwardDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has the wrong type, so a layout
    // mismatch fails at bind time.
    target.dialogFraList = Utils.findRequiredViewAsType(source, R.id.dialog_fra_list, "field 'dialogFraList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_fra_ok, "field 'dialogFraOk' and method 'onBindClick'");
    target.dialogFraOk = Utils.castView(view, R.id.dialog_fra_ok, "field 'dialogFraOk'", SuperButton.class);
    dialogFraOkView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // triggers onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.dialogFraHint = Utils.findRequiredViewAsType(source, R.id.dialog_fra_hint, "field 'dialogFraHint'", TextView.class);
    target.dialogFraTitle = Utils.findRequiredViewAsType(source, R.id.dialog_fra_title, "field 'dialogFraTitle'", TextView.class);
    target.dialogFraSubTitle = Utils.findRequiredViewAsType(source, R.id.dialog_fra_sub_title, "field 'dialogFraSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FirstRechargeAwardDialog target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogFraList = null;
    target.dialogFraOk = null;
    target.dialogFraHint = null;
    target.dialogFraTitle = null;
    target.dialogFraSubTitle = null;

    dialogFraOkView.setOnClickListener(null);
    dialogFraOkView = null;
  }
}
