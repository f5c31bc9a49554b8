/*
 * Binds the purchase dialog's seven views by id and sends clicks on the buy and send buttons
 * through debouncing listeners to the shared onBindClick, which tells them apart by view id.
 * unbind clears every bound field and both listeners and may be called only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;
import com.meldatra.tmyl.view.widget.others.PropImageView;

import top.androidman.SuperButton;

public class BuyPropsDialog_ViewBinding implements Unbinder {
  private BuyPropsDialog target;

  /**
   * The button views are kept apart from the target's fields, so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View btnBuyPropsView;

  private View btnSendPropsView;

  public BuyPropsDialog_ViewBinding(BuyPropsDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing from the inflated layout or the view has
    // the wrong type, so a layout change breaks here, at bind time.
    target.ivPropsMallProductCover = Utils.findRequiredViewAsType(source, R.id.iv_props_mall_product_cover, "field 'ivPropsMallProductCover'", PropImageView.class);
    target.tvPropsMallProductName = Utils.findRequiredViewAsType(source, R.id.tv_props_mall_product_name, "field 'tvPropsMallProductName'", BTextView.class);
    target.tvCoinBuy = Utils.findRequiredViewAsType(source, R.id.tv_coin_buy, "field 'tvCoinBuy'", TextView.class);
    target.rcvPrices = Utils.findRequiredViewAsType(source, R.id.rcv_prices, "field 'rcvPrices'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_props, "field 'btnBuyProps' and method 'onBindClick'");
    target.btnBuyProps = Utils.castView(view, R.id.btn_buy_props, "field 'btnBuyProps'", SuperButton.class);
    btnBuyPropsView = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from posting two
    // purchase requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_props, "field 'btnSendProps' and method 'onBindClick'");
    target.btnSendProps = Utils.castView(view, R.id.btn_send_props, "field 'btnSendProps'", SuperButton.class);
    btnSendPropsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // rootLayout is bound last, after both click listeners, but still before the dialog runs
    // onViewCreated.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyPropsDialog target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPropsMallProductCover = null;
    target.tvPropsMallProductName = null;
    target.tvCoinBuy = null;
    target.rcvPrices = null;
    target.btnBuyProps = null;
    target.btnSendProps = null;
    target.rootLayout = null;

    // The listeners are removed so the button views no longer hold a reference back to the dialog.
    btnBuyPropsView.setOnClickListener(null);
    btnBuyPropsView = null;
    btnSendPropsView.setOnClickListener(null);
    btnSendPropsView = null;
  }
}
