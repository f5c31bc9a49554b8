/*
 * Looks up five views of a pay dialog by id and stores them in its fields. Four of them get a
 * debounced listener that calls the dialog's onViewClicked with the tapped view: the background,
 * the Alipay and WeChat rows, and the recharge protocol text. The confirm text is bound as a field
 * only and gets no click listener here. unbind nulls every field, removes the four listeners, and
 * throws if called again.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

/**
 * Binds PayDialog's views and clicks; unbind() undoes it.
 */
public class PayDialog_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind is detected.
   */
  private PayDialog target;
  /**
   * These four references are kept only so that unbind can detach the listeners set on them.
   */
  private View viewBgRelat;
  private View viewAliPay;
  private View viewWeixinPay;
  private View viewUserRechargeProtocol;

  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;
    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type, so the layout must contain all five views.
    target.bgRelat = Utils.findRequiredViewAsType(source, R.id.bg_Relat, "field 'bgRelat'", RelativeLayout.class);
    target.dialogPayConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_payConfirm, "field 'dialogPayConfirm'", BTextView.class);
    target.aliPay = Utils.findRequiredViewAsType(source, R.id.ali_pay, "field 'aliPay'", LinearLayout.class);
    target.weixinPay = Utils.findRequiredViewAsType(source, R.id.weixin_pay, "field 'weixinPay'", LinearLayout.class);
    target.userRechargeProtocol = Utils.findRequiredViewAsType(source, R.id.user_recharge_protocol, "field 'userRechargeProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bg_Relat, "method 'onViewClicked'");
    viewBgRelat = view;
    // All four listeners call the same onViewClicked, so the dialog has to tell the clicks apart
    // by the view passed in, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_pay, "method 'onViewClicked'");
    viewAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_pay, "method 'onViewClicked'");
    viewWeixinPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_recharge_protocol, "method 'onViewClicked'");
    viewUserRechargeProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgRelat = null;
    target.dialogPayConfirm = null;
    target.aliPay = null;
    target.weixinPay = null;
    target.userRechargeProtocol = null;
    // Each listener is removed before its view reference is dropped, so a later click no longer
    // reaches the cleared dialog.
    viewBgRelat.setOnClickListener(null);
    viewBgRelat = null;
    viewAliPay.setOnClickListener(null);
    viewAliPay = null;
    viewWeixinPay.setOnClickListener(null);
    viewWeixinPay = null;
    viewUserRechargeProtocol.setOnClickListener(null);
    viewUserRechargeProtocol = null;
  }
}
