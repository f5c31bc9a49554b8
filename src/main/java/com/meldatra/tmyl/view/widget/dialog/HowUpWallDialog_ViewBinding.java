/*
 * Wires HowUpWallDialog to its inflated layout. The constructor looks up each required view by id,
 * stores it in the dialog's fields, and hooks the iknow view's tap to onClick through a debouncing
 * listener. unbind reverses this only once, clearing the fields and the listener; a second call
 * throws.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class HowUpWallDialog_ViewBinding implements Unbinder {
  private HowUpWallDialog target;

  /**
   * Kept here so unbind can still remove the click listener after the dialog's own field has been
   * nulled.
   */
  private View viewDialogHowupwallIknow;

  public HowUpWallDialog_ViewBinding(final HowUpWallDialog target, View source) {
    this.target = target;

    View view;
    target.dialogHowupwallTitle = Utils.findRequiredViewAsType(source, R.id.dialog_howupwall_title, "field 'dialogHowupwallTitle'", TextView.class);
    target.dialogHowupwallDes = Utils.findRequiredViewAsType(source, R.id.dialog_howupwall_des, "field 'dialogHowupwallDes'", TextView.class);
    target.dialogHowupwallContent = Utils.findRequiredViewAsType(source, R.id.dialog_howupwall_content, "field 'dialogHowupwallContent'", TextView.class);
    // Found as a plain View first so the same reference serves the cast field, the listener and
    // the later unbind.
    view = Utils.findRequiredView(source, R.id.dialog_howupwall_iknow, "field 'dialogHowupwallIknow' and method 'onClick'");
    target.dialogHowupwallIknow = Utils.castView(view, R.id.dialog_howupwall_iknow, "field 'dialogHowupwallIknow'", TextView.class);
    viewDialogHowupwallIknow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HowUpWallDialog target = this.target;
    // Guards against a repeated unbind, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogHowupwallTitle = null;
    target.dialogHowupwallDes = null;
    target.dialogHowupwallContent = null;
    target.dialogHowupwallIknow = null;

    viewDialogHowupwallIknow.setOnClickListener(null);
    viewDialogHowupwallIknow = null;
  }
}
