/*
 * Wires BuySVIP2StatusActivity's annotated fields and confirm-button click to the views in a given
 * root view, and undoes the wiring on unbind. Every view is required and type-checked, and a
 * missing or wrong view throws with the field name. unbind nulls the fields and removes the stored
 * click listener, and a second call throws.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;
import com.meldatra.tmyl.view.widget.others.PayLoadingView;

public class BuySVIP2StatusActivity_ViewBinding implements Unbinder {
  private BuySVIP2StatusActivity target;

  /**
   * Held so unbind can later detach the confirm button's click listener.
   */
  private View btnSureView;

  public BuySVIP2StatusActivity_ViewBinding(final BuySVIP2StatusActivity target, View source) {
    this.target = target;

    View view;

    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", PayLoadingView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BTextView.class);
    target.tvSvipState = Utils.findRequiredViewAsType(source, R.id.tv_svip_state, "field 'tvSvipState'", BTextView.class);
    // Found as a plain View because it feeds both the btnSure field and the onClick handler.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    // Clicks go to onClick through a listener that drops rapid repeats, so the main screen is not
    // opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    BuySVIP2StatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.tvTitle = null;
    target.tvSvipState = null;
    target.btnSure = null;

    // Removing the listener releases the activity reference held by the anonymous click listener.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
