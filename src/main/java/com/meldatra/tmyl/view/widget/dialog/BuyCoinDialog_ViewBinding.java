/*
 * Binds BuyCoinDialog's seven view fields from its layout and routes clicks on svip, close, more
 * and pay to onBindClick. Each lookup requires the view to exist in the layout. The four clickable
 * views are also kept here so unbind can remove their listeners. The click listeners are
 * DebouncingOnClickListener instances, which drop a click that comes right after another, on top
 * of the @SingleClick guard on onBindClick. unbind nulls the target's fields and listeners and
 * throws if it is called again.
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

public class BuyCoinDialog_ViewBinding implements Unbinder {
  private BuyCoinDialog target;

  private View svipView;

  private View closeView;

  private View moreView;

  private View payView;

  public BuyCoinDialog_ViewBinding(BuyCoinDialog target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click sources are looked up once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.svip, "field 'svip' and method 'onBindClick'");
    target.svip = Utils.castView(view, R.id.svip, "field 'svip'", ImageView.class);
    svipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onBindClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    // divider is held as a plain View, so no cast is needed.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.coinList = Utils.findRequiredViewAsType(source, R.id.coin_list, "field 'coinList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onBindClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onBindClick'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BuyCoinDialog target = this.target;
    // target also serves as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svip = null;
    target.title = null;
    target.close = null;
    target.divider = null;
    target.coinList = null;
    target.more = null;
    target.pay = null;

    // Listeners are removed so the views no longer reference the target.
    svipView.setOnClickListener(null);
    svipView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
