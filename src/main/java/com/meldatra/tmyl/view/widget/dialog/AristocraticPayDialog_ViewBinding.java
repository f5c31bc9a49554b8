/*
 * Uses ButterKnife to bind AristocraticPayDialog's views by id into its fields and to send clicks
 * on both payment rows to its onViewClicked. The constructor does all the binding at once, and
 * unbind undoes it exactly once. The click listeners are debouncing, so rapid repeated taps are
 * not all forwarded.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds AristocraticPayDialog's views and clicks; unbind() undoes it.
 */
public class AristocraticPayDialog_ViewBinding implements Unbinder {
  private AristocraticPayDialog target;
  /**
   * Kept only so that unbind can detach the listeners from these same views.
   */
  private View viewPayAli;
  private View viewPayWx;

  public AristocraticPayDialog_ViewBinding(final AristocraticPayDialog target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.payAli = Utils.findRequiredViewAsType(source, R.id.pay_ali, "field 'payAli'", LinearLayout.class);
    target.payWx = Utils.findRequiredViewAsType(source, R.id.pay_wx, "field 'payWx'", LinearLayout.class);
    target.buyvipRecyclerview = Utils.findRequiredViewAsType(source, R.id.buyvip_recyclerview, "field 'buyvipRecyclerview'", RecyclerView.class);
    // The same view is looked up again for its click. The tapped view is passed on, so one handler
    // serves both rows.
    view = Utils.findRequiredView(source, R.id.pay_ali, "method 'onViewClicked'");
    viewPayAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_wx, "method 'onViewClicked'");
    viewPayWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AristocraticPayDialog target = this.target;
    // A second unbind throws instead of clearing again, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payAli = null;
    target.payWx = null;
    target.buyvipRecyclerview = null;
    viewPayAli.setOnClickListener(null);
    viewPayAli = null;
    viewPayWx.setOnClickListener(null);
    viewPayWx = null;
  }
}
