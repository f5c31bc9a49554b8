/*
 * Stores the offer grid in the activity's field and wires the pay button's clicks to the
 * activity's onClick through a debouncing listener. unbind() clears the field, removes the
 * listener, and throws on a second call.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds V3BuyVipActivity's views and clicks; unbind() undoes it.
 */
public class V3BuyVipActivity_ViewBinding implements Unbinder {
  private V3BuyVipActivity target;
  /**
   * The pay button has no activity field, so unbind() uses this reference to remove its listener.
   */
  private View viewBuyvipPay;

  public V3BuyVipActivity_ViewBinding(final V3BuyVipActivity target, View source) {
    this.target = target;
    View view;
    target.buyvipRecyclerview = Utils.findRequiredViewAsType(source, R.id.buyvip_recyclerview, "field 'buyvipRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buyvip_pay, "method 'onClick'");
    viewBuyvipPay = view;
    // For the pay button this means a fast double tap reaches onClick, and so startPay, only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    V3BuyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyvipRecyclerview = null;
    viewBuyvipPay.setOnClickListener(null);
    viewBuyvipPay = null;
  }
}
