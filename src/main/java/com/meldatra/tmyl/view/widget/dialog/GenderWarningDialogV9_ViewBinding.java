/*
 * Butter Knife binding for GenderWarningDialogV9. The constructor looks up the content text and
 * both buttons by id, assigns them to the dialog's fields, and sends clicks from both buttons to
 * the same onViewClicked, which tells them apart by id. unbind clears the fields and detaches both
 * listeners.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldatra.tmyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.androidman.SuperButton;

public class GenderWarningDialogV9_ViewBinding implements Unbinder {
  private GenderWarningDialogV9 target;

  /**
   * The two button views are kept separately so unbind can remove each listener.
   */
  private View dialogGenderwarningGoonView;

  private View dialogGenderwarningCancelView;

  public GenderWarningDialogV9_ViewBinding(GenderWarningDialogV9 target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView, so a layout mismatch shows up
    // here.
    target.dialogGenderwarningContent = Utils.findRequiredViewAsType(source, R.id.dialog_genderwarning_content, "field 'dialogGenderwarningContent'", TextView.class);
    // The local view variable is reused for each clickable view, so each one is stored in its own
    // field before the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.dialog_genderwarning_goon, "field 'dialogGenderwarningGoon' and method 'onViewClicked'");
    target.dialogGenderwarningGoon = Utils.castView(view, R.id.dialog_genderwarning_goon, "field 'dialogGenderwarningGoon'", SuperButton.class);
    dialogGenderwarningGoonView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap cannot dismiss twice or fire
    // onAuth twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_genderwarning_cancel, "field 'dialogGenderwarningCancel' and method 'onViewClicked'");
    target.dialogGenderwarningCancel = Utils.castView(view, R.id.dialog_genderwarning_cancel, "field 'dialogGenderwarningCancel'", TextView.class);
    dialogGenderwarningCancelView = view;
    // Same handler as Continue; onViewClicked checks the id to decide whether to call onAuth.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GenderWarningDialogV9 target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogGenderwarningContent = null;
    target.dialogGenderwarningGoon = null;
    target.dialogGenderwarningCancel = null;

    // Listeners are detached so the views stop calling into the released dialog.
    dialogGenderwarningGoonView.setOnClickListener(null);
    dialogGenderwarningGoonView = null;
    dialogGenderwarningCancelView.setOnClickListener(null);
    dialogGenderwarningCancelView = null;
  }
}
