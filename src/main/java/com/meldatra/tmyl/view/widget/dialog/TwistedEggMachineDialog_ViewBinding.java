/*
 * Wires TwistedEggMachineDialog to its layout. The constructor looks up each required view in
 * source, stores seven of them in the dialog's fields, and sends clicks on four of them to the
 * dialog's onViewClicked. unbind() reverses all of it. Four private fields keep the clicked views
 * so their listeners can be removed, even though the dialog holds no field for the draw and close
 * views.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds TwistedEggMachineDialog's views and forwards their clicks; unbind() undoes it.
 */
public class TwistedEggMachineDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), which clears it and uses that null to
   * refuse a second call.
   */
  private TwistedEggMachineDialog target;
  private View viewTwistedEggMachinePink;
  private View viewTwistedEggMachineGolden;
  private View viewTwistedEggMachineDraw;
  private View viewTwistedEggMachineClose;

  public TwistedEggMachineDialog_ViewBinding(final TwistedEggMachineDialog target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails when the dialog
    // is bound, not at its first click; the pink view is both a field and a click target, as is
    // golden.
    view = Utils.findRequiredView(source, R.id.twisted_egg_machine_pink, "method 'onViewClicked'");
    target.twistedEggMachinePink = Utils.castView(view, R.id.twisted_egg_machine_pink, "field 'twistedEggMachinePink'", TextView.class);
    viewTwistedEggMachinePink = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twisted_egg_machine_golden, "method 'onViewClicked'");
    target.twistedEggMachineGolden = Utils.castView(view, R.id.twisted_egg_machine_golden, "field 'twistedEggMachineGolden'", TextView.class);
    viewTwistedEggMachineGolden = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Draw and close get only a listener; all four listeners call the same onViewClicked with the
    // clicked view, so only that view's id tells them apart.
    view = Utils.findRequiredView(source, R.id.twisted_egg_machine_draw, "method 'onViewClicked'");
    viewTwistedEggMachineDraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twisted_egg_machine_close, "method 'onViewClicked'");
    viewTwistedEggMachineClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three lists and two texts take no clicks, so findRequiredViewAsType finds and casts each
    // in one step.
    target.twistedEggMachineTips = Utils.findRequiredViewAsType(source, R.id.twisted_egg_machine_tips, "field 'twistedEggMachineTips'", RecyclerView.class);
    target.twistedEggMachinePool = Utils.findRequiredViewAsType(source, R.id.twisted_egg_machine_pool, "field 'twistedEggMachinePool'", RecyclerView.class);
    target.twistedEggMachineCounts = Utils.findRequiredViewAsType(source, R.id.twisted_egg_machine_counts, "field 'twistedEggMachineCounts'", RecyclerView.class);
    target.twistedEggMachineContent = Utils.findRequiredViewAsType(source, R.id.twisted_egg_machine_content, "field 'twistedEggMachineContent'", TextView.class);
    target.twistedEggMachineResult = Utils.findRequiredViewAsType(source, R.id.twisted_egg_machine_result, "field 'twistedEggMachineResult'", TextView.class);
  }

  @Override
  public void unbind() {
    TwistedEggMachineDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that a second unbind() throws at the check above instead of
    // touching views already set to null.
    this.target = null;

    target.twistedEggMachinePink = null;
    target.twistedEggMachineGolden = null;
    target.twistedEggMachineTips = null;
    target.twistedEggMachinePool = null;
    target.twistedEggMachineCounts = null;
    target.twistedEggMachineContent = null;
    target.twistedEggMachineResult = null;
    // Listeners are removed from the stored views so they stop calling into the dialog even if the
    // views outlive this binding.
    viewTwistedEggMachinePink.setOnClickListener(null);
    viewTwistedEggMachinePink = null;
    viewTwistedEggMachineGolden.setOnClickListener(null);
    viewTwistedEggMachineGolden = null;
    viewTwistedEggMachineDraw.setOnClickListener(null);
    viewTwistedEggMachineDraw = null;
    viewTwistedEggMachineClose.setOnClickListener(null);
    viewTwistedEggMachineClose = null;
  }
}
