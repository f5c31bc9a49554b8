/*
 * Looks up a PayListDialog's balance text, list and three clickable views under a given root view
 * and stores them in the dialog's fields. Clicks on the three clickable views all go to the
 * dialog's single onViewClicked, which must tell them apart by view id. The binding keeps its own
 * references to those three views so that unbind can detach their listeners after the dialog's
 * fields are cleared. unbind works once per binding.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

public class PayListDialog_ViewBinding implements Unbinder {
  private PayListDialog target;

  /**
   * These three references belong to the binding, not the dialog, so the listeners can still be
   * detached after unbind has nulled the dialog's fields.
   */
  private View viewDialogPayWechat;

  private View viewDialogPayAlipay;

  private View viewDialogPayConfirm;

  public PayListDialog_ViewBinding(PayListDialog target, View source) {
    this.target = target;

    target.payListBalance = Utils.findRequiredViewAsType(source, R.id.payList_balance, "field 'payListBalance'", TextView.class);
    target.payList = Utils.findRequiredViewAsType(source, R.id.payList, "field 'payList'", RecyclerView.class);
    View view;
    // Only the failure message describes the field and method; a missing id fails here before any
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.dialog_pay_wechat, "field 'dialogPayWechat' and method 'onViewClicked'");
    target.dialogPayWechat = Utils.castView(view, R.id.dialog_pay_wechat, "field 'dialogPayWechat'", TextView.class);
    viewDialogPayWechat = view;
    // Each click goes through ButterKnife's debouncing listener, so a rapid second click is
    // dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_pay_alipay, "field 'dialogPayAlipay' and method 'onViewClicked'");
    target.dialogPayAlipay = Utils.castView(view, R.id.dialog_pay_alipay, "field 'dialogPayAlipay'", TextView.class);
    viewDialogPayAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm view is cast to the app's BTextView, so the layout must declare that type under
    // this id.
    view = Utils.findRequiredView(source, R.id.dialog_pay_confirm, "field 'dialogPayConfirm' and method 'onViewClicked'");
    target.dialogPayConfirm = Utils.castView(view, R.id.dialog_pay_confirm, "field 'dialogPayConfirm'", BTextView.class);
    viewDialogPayConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayListDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payListBalance = null;
    target.payList = null;
    target.dialogPayWechat = null;
    target.dialogPayAlipay = null;
    target.dialogPayConfirm = null;

    // Listeners are removed because each anonymous listener still holds the dialog and would
    // otherwise keep it reachable from the views.
    viewDialogPayWechat.setOnClickListener(null);
    viewDialogPayWechat = null;
    viewDialogPayAlipay.setOnClickListener(null);
    viewDialogPayAlipay = null;
    viewDialogPayConfirm.setOnClickListener(null);
    viewDialogPayConfirm = null;
  }
}
