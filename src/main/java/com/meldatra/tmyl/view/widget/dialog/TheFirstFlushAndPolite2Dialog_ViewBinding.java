/*
 * Binder for the dialog's views: the constructor finds each required view in source, casts it and
 * stores it in the matching field of the target, then wires five views to the dialog's
 * onViewClicked through debouncing listeners. It keeps its own references to those five views so
 * that unbind can remove their listeners, null every target field and drop the references. It must
 * be built after the layout is inflated, and unbind can run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds TheFirstFlushAndPolite2Dialog's views and clicks; unbind() undoes it.
 */
public class TheFirstFlushAndPolite2Dialog_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind uses null here to detect a second call.
   */
  private TheFirstFlushAndPolite2Dialog target;
  private View viewClose;
  private View viewWeixinPay;
  private View viewAliPay;
  private View viewPay;
  private View viewUserRechargeProtocol;

  public TheFirstFlushAndPolite2Dialog_ViewBinding(final TheFirstFlushAndPolite2Dialog target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and names the field in the message, so the layout and the field types must agree.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iconList = Utils.findRequiredViewAsType(source, R.id.icon_list, "field 'iconList'", RecyclerView.class);
    target.btnWeixinPay = Utils.findRequiredViewAsType(source, R.id.btn_weixin_pay, "field 'btnWeixinPay'", RelativeLayout.class);
    target.icWeixinPay = Utils.findRequiredViewAsType(source, R.id.ic_weixin_pay, "field 'icWeixinPay'", ImageView.class);
    target.weixinPay = Utils.findRequiredViewAsType(source, R.id.weixin_pay, "field 'weixinPay'", TextView.class);
    target.btnAliPay = Utils.findRequiredViewAsType(source, R.id.btn_ali_pay, "field 'btnAliPay'", RelativeLayout.class);
    target.icAliPay = Utils.findRequiredViewAsType(source, R.id.ic_ali_pay, "field 'icAliPay'", ImageView.class);
    target.aliPay = Utils.findRequiredViewAsType(source, R.id.ali_pay, "field 'aliPay'", TextView.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
    target.payDesc = Utils.findRequiredViewAsType(source, R.id.pay_desc, "field 'payDesc'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", LinearLayout.class);
    // close is looked up again as a plain View for its click listener; this is the same view that
    // target.close holds.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    viewClose = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The click targets are the text views weixin_pay and ali_pay, not the btn_* layouts bound
    // above, so taps on those layouts outside the text are not wired here.
    view = Utils.findRequiredView(source, R.id.weixin_pay, "method 'onViewClicked'");
    viewWeixinPay = view;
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
    // pay is both a bound LinearLayout field and a click target.
    view = Utils.findRequiredView(source, R.id.pay, "method 'onViewClicked'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // user_recharge_protocol gets only a click listener; no field of the target holds it.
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
    TheFirstFlushAndPolite2Dialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the dialog.
    this.target = null;

    target.close = null;
    target.title = null;
    target.iconList = null;
    target.btnWeixinPay = null;
    target.icWeixinPay = null;
    target.weixinPay = null;
    target.btnAliPay = null;
    target.icAliPay = null;
    target.aliPay = null;
    target.payTv = null;
    target.payDesc = null;
    target.pay = null;
    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // target.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewWeixinPay.setOnClickListener(null);
    viewWeixinPay = null;
    viewAliPay.setOnClickListener(null);
    viewAliPay = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewUserRechargeProtocol.setOnClickListener(null);
    viewUserRechargeProtocol = null;
  }
}
