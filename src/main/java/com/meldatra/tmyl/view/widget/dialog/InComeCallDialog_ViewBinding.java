/*
 * Attaches the incoming-call dialog's leave and cancel views to its fields and sends both clicks
 * to the one onBindClick method, which must tell them apart by the clicked view. The constructor
 * does the lookups and sets the listeners. unbind undoes that work and can run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import io.rong.imkit.widget.DrawableTextView;

public class InComeCallDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private InComeCallDialog target;

  private View viewDialogIncomecallLeave;

  private View viewDialogIncomecallCancel;

  public InComeCallDialog_ViewBinding(final InComeCallDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and its message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.dialog_incomecall_leave, "field 'dialogIncomecallLeave' and method 'onBindClick'");
    target.dialogIncomecallLeave = Utils.castView(view, R.id.dialog_incomecall_leave, "field 'dialogIncomecallLeave'", DrawableTextView.class);
    viewDialogIncomecallLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_incomecall_cancel, "field 'dialogIncomecallCancel' and method 'onBindClick'");
    target.dialogIncomecallCancel = Utils.castView(view, R.id.dialog_incomecall_cancel, "field 'dialogIncomecallCancel'", TextView.class);
    viewDialogIncomecallCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InComeCallDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogIncomecallLeave = null;
    target.dialogIncomecallCancel = null;

    // Listeners are detached through the held view references because the target's fields were
    // nulled just above.
    viewDialogIncomecallLeave.setOnClickListener(null);
    viewDialogIncomecallLeave = null;
    viewDialogIncomecallCancel.setOnClickListener(null);
    viewDialogIncomecallCancel = null;
  }
}
