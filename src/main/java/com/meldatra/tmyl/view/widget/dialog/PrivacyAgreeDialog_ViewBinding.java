/*
 * Attaches click listeners to the four clickable views of a PrivacyAgreeDialog, the two links and
 * the agree and refuse buttons. All four forward to the dialog's single onViewClicked. No dialog
 * fields are set, so the binding keeps every view itself. unbind detaches all four listeners and
 * can run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class PrivacyAgreeDialog_ViewBinding implements Unbinder {
  private PrivacyAgreeDialog target;

  /**
   * The dialog has no fields for these views, so these references are the only way unbind can
   * reach them.
   */
  private View viewPrivacy;

  private View viewPrivacy2;

  private View viewAgreeYes;

  private View viewAgreeNo;

  public PrivacyAgreeDialog_ViewBinding(PrivacyAgreeDialog target, View source) {
    this.target = target;

    View view;
    // The string is used only in the failure message when the id is absent from the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.dialog_permission_privacy, "method 'onViewClicked'");
    viewPrivacy = view;
    // The debouncing wrapper drops a quick second tap, which keeps a double tap from starting
    // PrivacyActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_permission_privacy2, "method 'onViewClicked'");
    viewPrivacy2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_permission_agree_yes, "method 'onViewClicked'");
    viewAgreeYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_permission_agree_no, "method 'onViewClicked'");
    viewAgreeNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyAgreeDialog target = this.target;
    // The null check on target is the only guard; after the first unbind every later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching each listener removes the view's reference to the dialog held by the anonymous
    // listener classes.
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewPrivacy2.setOnClickListener(null);
    viewPrivacy2 = null;
    viewAgreeYes.setOnClickListener(null);
    viewAgreeYes = null;
    viewAgreeNo.setOnClickListener(null);
    viewAgreeNo = null;
  }
}
