/*
 * Wires the views of a PayDetainmentDialog layout into that dialog's fields and sends clicks on
 * its give-up and pay views to the dialog's onBindClick. The constructor looks up each view by id
 * in the source view and assigns it to the target. It also keeps the two clickable views here so
 * that unbind can detach their listeners. unbind clears everything it set and may run only once
 * per binding.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import top.androidman.SuperButton;

public class PayDetainmentDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled in. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private PayDetainmentDialog target;

  /**
   * Kept only so that unbind can remove the listener from the same view the constructor set it on.
   */
  private View viewPayDetainmentGiveUp;

  private View viewPayDetainmentPay;

  public PayDetainmentDialog_ViewBinding(final PayDetainmentDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing from source or
    // the view has a different type, so a layout mismatch fails at bind time.
    target.payDetainmentBg = Utils.findRequiredViewAsType(source, R.id.pay_detainment_bg, "field 'payDetainmentBg'", ImageView.class);
    target.payDetainmentTitle = Utils.findRequiredViewAsType(source, R.id.pay_detainment_title, "field 'payDetainmentTitle'", TextView.class);
    target.payDetainmentHeaderList = Utils.findRequiredViewAsType(source, R.id.pay_detainment_header_list, "field 'payDetainmentHeaderList'", RecyclerView.class);
    target.payDetainmentHeaderDesc1 = Utils.findRequiredViewAsType(source, R.id.pay_detainment_header_desc1, "field 'payDetainmentHeaderDesc1'", TextView.class);
    target.payDetainmentHeaderDesc2 = Utils.findRequiredViewAsType(source, R.id.pay_detainment_header_desc2, "field 'payDetainmentHeaderDesc2'", TextView.class);
    // One lookup serves both as the field and as the click source, so the description names both
    // uses.
    view = Utils.findRequiredView(source, R.id.pay_detainment_give_up, "field 'payDetainmentGiveUp' and method 'onBindClick'");
    target.payDetainmentGiveUp = Utils.castView(view, R.id.pay_detainment_give_up, "field 'payDetainmentGiveUp'", SuperButton.class);
    viewPayDetainmentGiveUp = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is handled.
    // Both views call the same onBindClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_detainment_pay, "field 'payDetainmentPay' and method 'onBindClick'");
    target.payDetainmentPay = Utils.castView(view, R.id.pay_detainment_pay, "field 'payDetainmentPay'", TextView.class);
    viewPayDetainmentPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayDetainmentDialog target = this.target;
    // target is cleared right after this check, so a repeated unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payDetainmentBg = null;
    target.payDetainmentTitle = null;
    target.payDetainmentHeaderList = null;
    target.payDetainmentHeaderDesc1 = null;
    target.payDetainmentHeaderDesc2 = null;
    target.payDetainmentGiveUp = null;
    target.payDetainmentPay = null;

    // The views are still held in this object, so their listeners can be removed even after the
    // target fields were nulled above.
    viewPayDetainmentGiveUp.setOnClickListener(null);
    viewPayDetainmentGiveUp = null;
    viewPayDetainmentPay.setOnClickListener(null);
    viewPayDetainmentPay = null;
  }
}
