/*
 * Binds the success dialog's three views by id and sends clicks on the confirm button through a
 * debouncing listener to onBindClick; unbind clears the fields and the listener again.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

public class BuyOrSendPropsSuccessDialog_ViewBinding implements Unbinder {
  private BuyOrSendPropsSuccessDialog target;

  /**
   * The confirm view is kept so unbind can remove its click listener after the target's field is
   * cleared.
   */
  private View btnSureView;

  public BuyOrSendPropsSuccessDialog_ViewBinding(BuyOrSendPropsSuccessDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvBuyOrSend = Utils.findRequiredViewAsType(source, R.id.tv_buy_or_send, "field 'tvBuyOrSend'", BTextView.class);
    target.tvSuccessTip = Utils.findRequiredViewAsType(source, R.id.tv_success_tip, "field 'tvSuccessTip'", TextView.class);
    // findRequiredView throws when the id is missing; its message names both the field and the
    // click method that need it.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onBindClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BuyOrSendPropsSuccessDialog target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyOrSend = null;
    target.tvSuccessTip = null;
    target.btnSure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
